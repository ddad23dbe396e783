/*
 * Holds, in one process-wide instance, the broadcast order now on screen and a separate
 * speed-order slot. The view model reads getCurrentOrder to match pushes and to build strive and
 * refuse requests, and its finishOrder sets the order back to null.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/**
 * 播单管理：当前订单和极速单状态
 */
public class BroadOrderManager {
    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private final SpeedOrderState mSpeedOrderState = new SpeedOrderState();
    private BroadOrder mCurrentOrder;

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    public SpeedOrderState getSpeedOrderState() {
        return mSpeedOrderState;
    }

    public BroadOrder getCurrentOrder() {
        return mCurrentOrder;
    }

    public void setCurrentOrder(BroadOrder order) {
        mCurrentOrder = order;
    }

    /**
     * 极速单状态
     */
    public static class SpeedOrderState {
        private BroadOrder mSpeedOrder;

        /**
         * Speed mode comes from whether an order is held, not from that order's mIsSpeedOrder
         * flag, and clearSpeedOrder turns it off.
         */
        public boolean isSpeedOrder() {
            return mSpeedOrder != null;
        }

        public void setSpeedOrder(BroadOrder order) {
            mSpeedOrder = order;
        }

        public void clearSpeedOrder() {
            mSpeedOrder = null;
        }
    }
}
