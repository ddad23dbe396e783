/*
 * Tests how HttpResponseCallback turns a BaseResponse into a PayServiceCallback call. With errno 0
 * it parses data into the requested class and passes the result to onSuccess, and absent data
 * becomes an empty object. A JSON null, or data that cannot become that class, ends in onFail with
 * code -1 and the net-failed string. A non-zero errno reaches onFail with that errno and errmsg,
 * and a connection failure reaches it as net-failed. The two lists record each delivery in order.
 */
package com.kf.universal.base.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.pay.onecar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpResponseCallbackTest {

    /**
     * Parse target; name stays null when the data has no such field.
     */
    static class Body {
        String name;
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Body> successes = new ArrayList<>();
    private final List<Error> fails = new ArrayList<>();
    private final HttpResponseCallback<Body> callback = new HttpResponseCallback<>(context, Body.class,
            new PayServiceCallback<Body>() {
                @Override
                public void onSuccess(Body result) {
                    successes.add(result);
                }

                @Override
                public void onFail(Error error) {
                    fails.add(error);
                }
            });

    /**
     * Builds a response whose data is the parsed JSON, or Java null when data is null.
     */
    private static BaseResponse response(int errno, String errmsg, String data) {
        BaseResponse response = new BaseResponse();
        response.errno = errno;
        response.errmsg = errmsg;
        response.data = data == null ? null : JsonParser.parseString(data);
        return response;
    }

    private void assertNetFailed(Error error) {
        assertEquals(-1, error.code);
        assertEquals(context.getString(R.string.universal_net_failed), error.msg);
    }

    @Test
    public void errnoZeroParsesDataOrEmptyObject() {
        callback.onSuccess(response(0, "", "{\"name\":\"coupon\"}"));
        // Null data still counts as success, giving a Body whose name is unset.
        callback.onSuccess(response(0, "", null));
        assertEquals(2, successes.size());
        assertEquals("coupon", successes.get(0).name);
        assertNull(successes.get(1).name);
        assertEquals(0, fails.size());
    }

    @Test
    public void nullParseOrBadDataGivesNetFailed() {
        BaseResponse nullData = response(0, "", null);
        // JSON null differs from Java null here: it fails instead of giving an empty object.
        nullData.data = JsonNull.INSTANCE;
        callback.handleResponse(nullData);
        // A JSON string cannot become a Body, so this fails as net-failed as well.
        callback.handleResponse(response(0, "", "\"text\""));
        assertEquals(0, successes.size());
        assertEquals(2, fails.size());
        assertNetFailed(fails.get(0));
        assertNetFailed(fails.get(1));
    }

    @Test
    public void errnoAndConnectionFailuresReachOnFail() {
        callback.onSuccess(response(1001, "order closed", "{}"));
        // A transport IOException is reported with the same -1 code and net-failed message as bad
        // data.
        callback.onFailure(new IOException("timeout"));
        assertEquals(0, successes.size());
        assertEquals(1001, fails.get(0).code);
        assertEquals("order closed", fails.get(0).msg);
        assertNetFailed(fails.get(1));
    }
}
