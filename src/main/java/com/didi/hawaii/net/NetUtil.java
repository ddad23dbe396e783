/*
 * Sends a GET or POST over HttpURLConnection and returns the whole response body as bytes. doGet
 * and doPost each get a connection from open, which sets both timeouts, then set the method and
 * any body, and pass it to read, which checks the status, drains the body and disconnects
 * afterwards.
 */
package com.didi.hawaii.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP helper for the route and traffic requests. A reply without a body gives null; a failed
 * connection or an error status throws IOException.
 */
public final class NetUtil {

    /**
     * The connect timeout and the read timeout each get this value. The read timeout limits each
     * wait for data, not the whole transfer, so a large body can take longer than 15 s in total.
     */
    private static final int TIMEOUT_MS = 15000;

    private NetUtil() {
    }

    public static NetResponse doPost(String url, byte[] data) throws IOException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        OutputStream out = connection.getOutputStream();
        try {
            // A null payload goes out as an empty body, and the request is still a POST.
            out.write(data != null ? data : new byte[0]);
        } finally {
            out.close();
        }
        return read(connection);
    }

    public static NetResponse doGet(String url) throws IOException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("GET");
        return read(connection);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    private static NetResponse read(HttpURLConnection connection) throws IOException {
        try {
            int code = connection.getResponseCode();
            // Any 4xx or 5xx status, for example 404 or 503, becomes an IOException before the
            // body is read.
            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new IOException("HTTP " + code + " from " + connection.getURL());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // A 204 response carries no body, so its stream is never opened.
            if (code != HttpURLConnection.HTTP_NO_CONTENT) {
                InputStream in = connection.getInputStream();
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
            // A 204 and a 200 with an empty body both end here as null.
            if (body.size() == 0) {
                return null;
            }
            NetResponse response = new NetResponse();
            response.bytResponse = body.toByteArray();
            return response;
        } finally {
            // Runs after a normal return and after every exception, so the connection is released
            // either way.
            connection.disconnect();
        }
    }

    public static class NetResponse {
        public byte[] bytResponse;
    }
}
