/*
 * Checks the route HTTP helper against a fresh mock server for each test. postRequest sends the
 * given bytes as a POST body and getRequest issues a GET, and both return the raw response bytes.
 * An empty body gives null and a 500 status throws IOException. Responses are queued in the same
 * order as the calls that consume them.
 */
package com.didi.map.route;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class RouteHttpTest {
    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void postAndGetGiveBodyBytes() throws Exception {
        // Includes 0 and -1 so the bytes must come back unchanged, not as decoded text.
        byte[] reply = {1, 2, 3, 0, -1};
        server.enqueue(new MockResponse().setBody(new Buffer().write(reply)));
        server.enqueue(new MockResponse().setBody("tmc"));

        assertArrayEquals(reply, RouteHttp.postRequest(server.url("/route").toString(), new byte[]{9, 8}));
        // Requests are taken in the order they were made, so this is the POST above.
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertArrayEquals(new byte[]{9, 8}, post.getBody().readByteArray());

        assertArrayEquals("tmc".getBytes(), RouteHttp.getRequest(server.url("/traffic?id=1").toString()));
        assertEquals("/traffic?id=1", server.takeRequest().getPath());
    }

    @Test
    public void emptyBodyGivesNullAndErrorStatusThrows() throws Exception {
        // Queued in call order: a 204 with no body for the GET, an empty 200 for the POST, then a
        // 500 that does carry a body.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setBody(""));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));

        // A 204 and an empty 200 both give null rather than an empty array.
        assertNull(RouteHttp.getRequest(server.url("/a").toString()));
        assertNull(RouteHttp.postRequest(server.url("/b").toString(), new byte[0]));
        // The 500 throws even though it has a body.
        try {
            RouteHttp.getRequest(server.url("/c").toString());
            throw new AssertionError("expected IOException");
        } catch (IOException expected) {
            // the status is reported to the caller
        }
    }
}
