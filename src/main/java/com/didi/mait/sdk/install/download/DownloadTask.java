/*
 * Streams one url to a file through a shared client and hashes the bytes with MD5 as they are
 * written. start enqueues the request. The listener then hears onStart after a 2xx status, then
 * fractional progress, then onSuccess with the file or onFailure. An error while reading the
 * response deletes the partial file. cancel sets a flag checked between chunks and cancels the
 * call. setListener belongs before start, because the callbacks run on OkHttp's thread.
 */
package com.didi.mait.sdk.install.download;

import android.text.TextUtils;

import com.didi.mait.sdk.http.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载一个文件到 path，并校验 md5（md5 为空时不校验）
 */
public class DownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final long id;
    private final String md5;
    private final String url;
    private final String path;
    private DownloadListener listener;
    /**
     * Set by start and read by cancel, possibly on other threads, hence volatile.
     */
    private volatile Call call;
    private volatile boolean cancelled;

    public DownloadTask(long id, String md5, String url, String path) {
        this.id = id;
        this.md5 = md5;
        this.url = url;
        this.path = path;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTask start() {
        call = CLIENT.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                File file;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("download " + id + " failed: HTTP " + response.code());
                    }
                    if (listener != null) {
                        listener.onStart();
                    }
                    file = save(body);
                } catch (Exception e) {
                    // Removes a partial or mismatched file, so a failed response leaves nothing at
                    // path.
                    new File(path).delete();
                    failed(e);
                    return;
                }
                // Outside the try so an exception thrown by onSuccess does not delete the finished
                // file.
                if (listener != null) {
                    listener.onSuccess(file);
                }
            }
        });
        return this;
    }

    public void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private File save(ResponseBody body) throws Exception {
        File file = new File(path);
        // Creates missing parent directories before the stream opens the file.
        file.getParentFile().mkdirs();
        MessageDigest digest = MessageDigest.getInstance("MD5");
        long total = body.contentLength();
        long read = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                // Checked after each read, so cancelling stops within one 8192-byte chunk even
                // before the call itself is cancelled.
                if (cancelled) {
                    throw new IOException("download " + id + " cancelled");
                }
                out.write(buf, 0, n);
                digest.update(buf, 0, n);
                read += n;
                // contentLength is -1 when unknown, so progress is reported only for a known
                // length, e.g. 4096 of 16384 bytes gives 0.25.
                if (total > 0 && listener != null) {
                    listener.onProgress((float) read / total);
                }
            }
        }
        // %032x pads the hash to 32 hex digits and keeps the leading zeros that BigInteger drops,
        // e.g. a first byte 0x0a prints as 0a.
        String actual = String.format("%032x", new BigInteger(1, digest.digest()));
        // Compared ignoring case, so an upper-case expected md5 also matches.
        if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(actual)) {
            throw new IOException("md5 mismatch: " + actual + " != " + md5);
        }
        return file;
    }

    private void failed(Exception e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
