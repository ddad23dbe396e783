/*
 * Keeps the pay in progress in the shared PayParamsHolder.params reference. open converts the
 * script's params object to UniversalPayParams through a Gson tree, marks it as pay or prepay and
 * stores it; invoke then tracks the matching switch key. close clears the holder only when the
 * stored entry is of the same kind, so closePrePay leaves an open pay in place.
 */
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.NativeModule;
import com.google.gson.Gson;
import com.kf.universal.base.track.PayParamsHolder;
import com.kf.universal.base.track.TrackKeys;
import com.kf.universal.base.track.Tracker;
import com.kf.universal.open.param.UniversalPayParams;

/**
 * JS class UniPay: openUniPay / openUniPrepay hold the given pay params (bid, oid, orderStatus,
 * carLevel, source) as the pay in progress and report the pay or prepay page shown; closePay /
 * closePrePay end a pay or prepay in progress.
 */
public class UniPayModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "UniPay";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return null;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        switch (method) {
            case "openUniPay":
                open(args[0], false);
                Tracker.track(TrackKeys.SwitchKeys.KF_PAY_BILL_SW);
                return null;
            case "openUniPrepay":
                open(args[0], true);
                Tracker.track(TrackKeys.SwitchKeys.KF_BUBBLE_PRE_PAY_SW);
                return null;
            case "closePay":
                close(false);
                return null;
            case "closePrePay":
                close(true);
                return null;
            default:
                throw new IllegalArgumentException("UniPay has no method " + method);
        }
    }

    private static void open(Object params, boolean prepay) {
        Gson gson = new Gson();
        // Going through toJsonTree maps the script's map keys onto fields of the same name; Gson
        // ignores keys with no matching field.
        UniversalPayParams payParams = gson.fromJson(gson.toJsonTree(params), UniversalPayParams.class);
        payParams.isPrepay = prepay;
        // A later open replaces whatever was stored.
        PayParamsHolder.params.set(payParams);
    }

    private static void close(boolean prepay) {
        UniversalPayParams payParams = PayParamsHolder.params.get();
        if (payParams != null && payParams.isPrepay == prepay) {
            // compareAndSet clears the holder only if no other open replaced the entry since the
            // get above.
            PayParamsHolder.params.compareAndSet(payParams, null);
        }
    }
}
