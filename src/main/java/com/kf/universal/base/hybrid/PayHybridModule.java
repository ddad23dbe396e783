/*
 * Exposes four JavaScript-callable actions that a hybrid web page uses to report the user's choice
 * back to the hosting activity. Each action builds an Intent, sets it as the RESULT_OK result and
 * finishes the activity, so the caller reads the outcome in its activity-result handling. Coupon
 * selection and cancellation share finishWithResult, which sends the stored coupon id and
 * best-combination flag. The deduction and refresh actions send their own extras instead. The
 * JavaScript callback argument is never invoked.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

public class PayHybridModule extends BaseHybridModule {

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();

    private String mTicketId;
    /**
     * Starts at 0 and is changed only by selectedCoupon, so a cancel sends whatever value the last
     * selection left.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer hybridableContainer) {
        super(hybridableContainer);
    }

    @JsInterface(value = "selectedCoupon")
    public void selectedCoupon(JSONObject object, CallbackFunction callback) {
        // optString and optInt give an empty string and 0 when a key is missing, so a page that
        // omits them yields no coupon and flag 0.
        mTicketId = object.optString("coupon_id");
        selectBestCombination = object.optInt("select_best_combination");
        finishWithResult();
    }


    @JsInterface(value = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject object, CallbackFunction callback) {
        mTicketId = "";
        finishWithResult();
    }


    @JsInterface(value = "selectDeduction")
    public void selectDeduction(JSONObject object, CallbackFunction callback) {
        Intent intent = new Intent();
        // The whole JSON payload is forwarded as a string for the caller to parse.
        intent.putExtra("param_change_dachejin", object.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @JsInterface(value = "refreshPayInfo")
    public void refreshPayInfo(JSONObject object, CallbackFunction callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // Callers must read these exact keys, whose para_ prefix differs from the param_ keys used
        // by the other actions.
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
