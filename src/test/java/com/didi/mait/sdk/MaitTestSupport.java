/*
 * Shared helpers for the SDK tests. One initialises the SDK with host params built as a dynamic
 * proxy. The other two start a mock stat server and read back the bodies it received. A test calls
 * statServer before anything reports, so the stat URL property already points at the server, and
 * then reads each report in turn with nextBody.
 */
package com.didi.mait.sdk;

import android.content.Context;

import com.didi.mait.sdk.core.MaitParams;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;

/** Host params for tests (only the members the SDK reads) and the stat-event reader. */
public class MaitTestSupport {
    public static void initMait(Context context, String nativeVersion) {
        // The proxy answers only getContext and getNativeVersion and returns null for every other
        // method it is asked for.
        Mait.init((MaitParams) Proxy.newProxyInstance(MaitParams.class.getClassLoader(),
                new Class<?>[]{MaitParams.class}, (p, m, a) ->
                        m.getName().equals("getContext") ? context
                                : m.getName().equals("getNativeVersion") ? nativeVersion : null));
    }

    public static MockWebServer statServer() throws Exception {
        MockWebServer server = new MockWebServer();
        // Every request gets an empty 200 response, so the code under test always sees its stat
        // post succeed.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse();
            }
        });
        server.start();
        // The property is set after start because the URL carries the port the server picked when
        // it started.
        System.setProperty("mait.stat.url", server.url("/golden/stat").toString());
        return server;
    }

    public static String nextBody(MockWebServer server) throws InterruptedException {
        // Waits at most three seconds; a null result means no report arrived in that time, which
        // tests use to assert that nothing was sent.
        RecordedRequest request = server.takeRequest(3, TimeUnit.SECONDS);
        return request == null ? null : request.getBody().readUtf8();
    }
}
