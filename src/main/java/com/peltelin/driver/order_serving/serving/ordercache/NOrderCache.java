/*
 * Process-wide holder of a single order, which SerialOrderPresenter.showOrder writes.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/**
 * 当前订单缓存
 */
public class NOrderCache {
    private static final NOrderCache INSTANCE = new NOrderCache();
    private BroadOrder mOrderInfo;

    public static NOrderCache getInstance() {
        return INSTANCE;
    }

    public BroadOrder getOrderInfo() {
        return mOrderInfo;
    }

    public void setOrderInfo(BroadOrder orderInfo) {
        mOrderInfo = orderInfo;
    }

    /** 抢单成功后服务端可能下发新的订单号，替换缓存订单的订单号 */
    public void updateOrderId(String oldOid, String newOid) {
        // A null oldOid replaces the id unconditionally; otherwise only a matching id is replaced.
        // With A cached, update(A, B) gives B and update(X, C) leaves it unchanged. The order
        // object is changed in place, so other holders of it see the new id.
        if (mOrderInfo != null && (oldOid == null || oldOid.equals(mOrderInfo.mOid))) {
            mOrderInfo.mOid = newOid;
        }
    }
}
