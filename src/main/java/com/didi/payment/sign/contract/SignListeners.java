/*
 * Declares the sign flow's callback contracts: SignResultListener receives the outcome (result,
 * error or cancel) and the data loaded along the way, while SignView is the screen the flow drives
 * for status, messages and a loading indicator.
 */
package com.didi.payment.sign.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignParams;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

public interface SignListeners {

    interface SignResultListener {

        void onResult(int payWay);
        void onError(int errorCode);
        void onCancel(int pageIndex);

        void onSignParams(SignParams signParams);
        /**
         * The info comes with an error number, as auto-pay info comes with a success flag, so
         * implementations check these before using the data.
         */
        void onSignInfo(SignInfo signInfo, int errNO);
        void onAutoPayInfo(AutoPayInfo autoPayInfo, boolean success);

    }

    interface SignView {

        Context getContext();
        FragmentActivity getActivity();

        void setSignStatus(SignStatus signStatus);

        void showMessage(String msg);
        void showMessage(String msg, boolean defaultToast);
        void showError(String msg);
        void showToast(String msg);

        void showLoading(String msg);
        void dismissLoading();

    }
}
