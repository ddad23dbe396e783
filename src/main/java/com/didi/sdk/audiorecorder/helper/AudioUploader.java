/*
 * Posts each finished record to a fixed URL as a multipart form through OkHttp, sending its
 * metadata and its PCM file. The call is asynchronous, so the UploadListener hears the result on
 * OkHttp's callback thread. The listener field is read at callback time, so a listener set after
 * an upload began still gets that upload's result.
 */
package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.helper.recorder.Recorder;
import com.didi.sdk.audiorecorder.model.RecordResult;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads each finished record to the upload server as a multipart POST, and tells the
 * UploadListener the outcome: errNo is the HTTP status of a refused upload, or ERROR_IO.
 */
public class AudioUploader implements Recorder.ResultListener {

    /**
     * Negative so it cannot be mistaken for an HTTP status code passed to onFail.
     */
    public static final int ERROR_IO = -1;

    public interface UploadListener {
        void onSuccess(RecordResult recordResult);

        void onFail(RecordResult recordResult, int errNo, Throwable throwable);
    }

    private final OkHttpClient client = new OkHttpClient();
    private final String uploadUrl;
    private UploadListener uploadListener;

    public AudioUploader(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setUploadListener(UploadListener listener) {
        uploadListener = listener;
    }

    @Override
    public void onResult(final RecordResult result) {
        upload(result);
    }

    /**
     * A failed recording starts no upload; only onResult triggers one.
     */
    @Override
    public void onFailure(String reason) {
    }

    public void upload(final RecordResult result) {
        // The file part is named recordId.pcm, for example abc.pcm for record abc. The body reads
        // the file only when the request is written, so the file must still exist at that point.
        final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("record_id", result.recordId)
                .addFormDataPart("start_time", String.valueOf(result.startTime))
                .addFormDataPart("end_time", String.valueOf(result.endTime))
                .addFormDataPart("duration", String.valueOf(result.duration))
                .addFormDataPart("audio", result.recordId + ".pcm",
                        RequestBody.create(new File(result.filePath), MediaType.get("application/octet-stream")));
        // order_id is sent only when the record belongs to an order.
        if (result.orderId != null) {
            body.addFormDataPart("order_id", result.orderId);
        }
        final Request request = new Request.Builder().url(uploadUrl).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Copying the field once keeps the null check and the call on the same listener
                // even if setUploadListener runs meanwhile.
                final UploadListener listener = uploadListener;
                if (listener != null) {
                    listener.onFail(result, ERROR_IO, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so the response is closed at once to free the
                // connection; the status code can still be read after closing.
                response.close();
                final UploadListener listener = uploadListener;
                if (listener == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    listener.onSuccess(result);
                } else {
                    // A non-2xx status such as 500 reaches onFail with that code and a null
                    // throwable.
                    listener.onFail(result, response.code(), null);
                }
            }
        });
    }
}
