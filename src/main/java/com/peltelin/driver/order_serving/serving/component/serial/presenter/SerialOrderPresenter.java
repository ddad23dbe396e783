/*
 * Drives the order card. showOrder makes the given order current in BroadOrderManager and
 * NOrderCache, attaches the card view to the container once, and picks the speed-order or
 * assigned-order layout. confirmOrder announces the order by TTS and then closes it. closeOrder
 * clears the current order and speed-order state in BroadOrderManager and hides the card, but
 * leaves NOrderCache and the confirmed id unchanged. The view is created and bound in the
 * constructor, and onDestroy is its only teardown call.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView;
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderView;
import com.peltelin.driver.order_serving.serving.ordercache.NOrderCache;
import com.peltelin.driver.order_serving.serving.util.TtsUtil;

/**
 * 串单卡片 Presenter：把订单交给卡片展示，处理确认和关闭
 */
public class SerialOrderPresenter {
    private final Context mContext;
    private final ViewGroup mContainer;
    private final ISerialOrderView mView;
    private View mCardView;
    /**
     * Id of the latest confirm; it outlives closeOrder and changes only on the next confirmOrder.
     */
    private String mConfirmedOid;

    public SerialOrderPresenter(Context context, ViewGroup container) {
        mContext = context;
        mContainer = container;
        mView = new SerialOrderView(context, container);
        mView.onCreate();
        mView.setPresenter(this);
    }

    /** 展示一个订单：极速单展示确认/取消，指派单展示拒单/抢单 */
    public void showOrder(BroadOrder order) {
        BroadOrderManager.getInstance().setCurrentOrder(order);
        NOrderCache.getInstance().setOrderInfo(order);
        // The card is added to the container only on the first showOrder; later orders reuse it,
        // so the same view is not added twice.
        if (mCardView == null) {
            mCardView = mView.getView();
            mContainer.addView(mCardView);
        }
        mCardView.setVisibility(View.VISIBLE);
        if (order.mIsSpeedOrder) {
            BroadOrderManager.getInstance().getSpeedOrderState().setSpeedOrder(order);
            mView.showSpeedOrderView(order);
        } else {
            // Clearing here keeps a speed order from an earlier card from lingering into an
            // assigned order.
            BroadOrderManager.getInstance().getSpeedOrderState().clearSpeedOrder();
            mView.showZhiPaiView(order);
        }
    }

    /** 当前展示的订单，关闭后为 null */
    public BroadOrder getBroadOrder() {
        return BroadOrderManager.getInstance().getCurrentOrder();
    }

    /** 倒计时结束时，设置了自动确认的订单直接确认 */
    public boolean shouldConfirmDirectly() {
        BroadOrder order = getBroadOrder();
        return order != null && order.mAutoConfirm;
    }

    public String getCountDownText(int left) {
        // left is passed as the format argument of the countdown string.
        return mContext.getString(R.string.hh_main_serial_grab_countdown, left);
    }

    /** 确认订单：播报并关闭卡片 */
    public void confirmOrder(String playTxt, String oid) {
        mConfirmedOid = oid;
        TtsUtil.play(mContext, playTxt, oid);
        closeOrder();
    }

    public String getConfirmedOid() {
        return mConfirmedOid;
    }

    /** 关闭当前订单卡片：结束倒计时，不留极速单状态 */
    public void closeOrder() {
        mView.hideLoading();
        BroadOrderManager.getInstance().getSpeedOrderState().clearSpeedOrder();
        BroadOrderManager.getInstance().setCurrentOrder(null);
        if (mCardView != null) {
            mCardView.setVisibility(View.GONE);
        }
    }

    public void onDestroy() {
        mView.onDestroy();
    }
}
