/*
 * Card view driven by SerialOrderPresenter: onCreate and setPresenter at construction, getView
 * once to attach the card, one show method per order, hideLoading on close, and onDestroy at
 * teardown.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view;

import android.view.View;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter;

/**
 * 串单视图
 */
public interface ISerialOrderView {
    void onCreate();

    void onDestroy();

    View getView();

    void setPresenter(SerialOrderPresenter presenter);

    void showZhiPaiView(BroadOrder broadOrder);

    void showSpeedOrderView(BroadOrder broadOrder);

    void hideLoading();

    void showPkFailDialog();
}
