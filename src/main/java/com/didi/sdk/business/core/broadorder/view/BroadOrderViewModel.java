/*
 * Drives one broadcast-order screen: a main-looper countdown, the strive and refuse requests
 * through the repository, and two push listeners for the current order. Each outcome goes to its
 * own EventLiveData, which delivers only values set after an observer subscribed, so a result from
 * an earlier order is not replayed to a new view. The view must call setRepository before striving
 * or refusing, and strive or refuse results that arrive after setDestroyed(true) are dropped.
 * Pushes are matched against BroadOrderManager's current order, and onCleared stops the countdown
 * and unregisters both listeners.
 */
package com.didi.sdk.business.core.broadorder.view;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.didi.sdk.business.api.push.PushServiceProxy;
import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.BroadOrderRepository;
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq;
import com.didi.sdk.foundation.push.didi.listener.order.DriverOrderCancelledPushListener;
import com.didi.sdk.foundation.push.didi.listener.order.OspreyOrderStriveSuccPushListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 播单 ViewModel：倒计时、抢单和拒单请求，以及各结果的事件流
 */
public class BroadOrderViewModel extends ViewModel {
    private static final long TICK_MILLIS = 1000;

    /**
     * 倒计时回调
     */
    public interface CountDownListener {
        void grabWaitFinish();

        void grabWaitTick(long left, String totalTime);
    }

    /**
     * Later ticks and the finish callback run on the main looper, while the first tick runs at
     * once on the thread that calls startCountDown.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BroadOrderRepository mRepository;
    /**
     * Set by the view. While it is true, strive and refuse results are dropped so that no event is
     * set for a screen that is gone.
     */
    private boolean mDestroyed;
    /**
     * The tick runnable now in use, or null when no countdown runs; stopCountDown needs it to
     * remove the posted tick.
     */
    private Runnable mCountDown;

    /**
     * One stream per outcome, so each observer handles one kind of result: strive success, generic
     * strive failure, order cancelled as reported by the API, order taken by push, order cancelled
     * by push, refuse success and refuse failure.
     */
    private final EventLiveData<BroadOrderStriveResult> mOrderStrivedLiveData = new EventLiveData<>();
    private final EventLiveData<BroadOrderStriveResult> mStrivedFailedLiveData = new EventLiveData<>();
    private final EventLiveData<BroadOrderStriveResult> mOrderCanceledApiLiveData = new EventLiveData<>();
    private final EventLiveData<BroadOrderStriveResult> mStriveSucceedLiveData = new EventLiveData<>();
    private final EventLiveData<BroadOrderResultCancelled> mOrderCanceledPushLiveData = new EventLiveData<>();
    private final EventLiveData<BroadOrderRefuseResponse> mRefuseSucceedLiveData = new EventLiveData<>();
    private final EventLiveData<BroadOrderRefuseResponse> mRefuseFailedLiveData = new EventLiveData<>();

    /** 订单取消 Push：只处理当前订单 */
    private final DriverOrderCancelledPushListener mCancelledPushListener = new DriverOrderCancelledPushListener() {
        @Override
        public void onPush(DriverOrderCancelledReq message) {
            // Pushes for other orders, or pushes that come while no order is current, are ignored.
            // Only oid is copied, so title, subtitle and tts stay null.
            if (isCurrentOrder(message.oid)) {
                BroadOrderResultCancelled cancelled = new BroadOrderResultCancelled();
                cancelled.oid = message.oid;
                mOrderCanceledPushLiveData.postValue(cancelled);
            }
        }
    };

    /** 订单已被抢 Push：只处理当前订单 */
    private final OspreyOrderStriveSuccPushListener mStriveSuccPushListener = new OspreyOrderStriveSuccPushListener() {
        @Override
        public void onPush(OspreyOrderStriveSuccReq message) {
            // Only oid is set, so a dialog built from this result falls back to its default
            // failure title.
            if (isCurrentOrder(message.oid)) {
                BroadOrderStriveResult result = new BroadOrderStriveResult();
                result.oid = message.oid;
                mStriveSucceedLiveData.postValue(result);
            }
        }
    };

    /**
     * Registers both push listeners when the model is created; they stay registered until
     * onCleared.
     */
    public BroadOrderViewModel() {
        PushServiceProxy.getInstance().addObserver(mCancelledPushListener);
        PushServiceProxy.getInstance().addObserver(mStriveSuccPushListener);
    }

    private static boolean isCurrentOrder(String oid) {
        BroadOrder order = BroadOrderManager.getInstance().getCurrentOrder();
        // Compares with equals, so a null id on either side never matches.
        return order != null && oid != null && oid.equals(order.getOid());
    }

    /** 每个视图 onCreate 时绑定，清除上一个视图留下的销毁状态 */
    public void setRepository(BroadOrderRepository repository) {
        mRepository = repository;
        // Clearing the flag lets a new view use this model after the previous view called
        // setDestroyed(true).
        mDestroyed = false;
    }

    public void setDestroyed(boolean destroyed) {
        mDestroyed = destroyed;
    }

    /**
     * 开始倒计时：tWait 大于 0 时用 tWait 秒，否则用默认秒数；每秒回调剩余秒数，结束时回调 grabWaitFinish
     */
    public void startCountDown(int tWait, String tWaitDesc, int defaultSeconds, CountDownListener listener) {
        // Cancels any running countdown first, so two countdowns never tick at once.
        stopCountDown();
        // For example, tWait 0 with defaultSeconds 30 counts 30 seconds, and tWait 15 counts 15
        // whatever the default is.
        final long total = tWait > 0 ? tWait : defaultSeconds;
        mCountDown = new Runnable() {
            // Each runnable keeps its own count, so a stopped countdown cannot change the next
            // one.
            private long mLeft = total;

            @Override
            public void run() {
                // This branch is reached one tick after the last count. With total 3, the listener
                // gets 3, 2 and 1 a second apart, then grabWaitFinish a second after 1. A total of
                // 0 or less finishes at once, with no tick.
                if (mLeft <= 0) {
                    // Cleared before the callback, so a countdown started inside grabWaitFinish is
                    // not wiped out afterwards.
                    mCountDown = null;
                    listener.grabWaitFinish();
                    return;
                }
                // Post-decrement means the listener sees the count before it drops. tWaitDesc is
                // passed through unchanged as totalTime.
                listener.grabWaitTick(mLeft--, tWaitDesc);
                mHandler.postDelayed(this, TICK_MILLIS);
            }
        };
        // The first tick fires synchronously, before startCountDown returns.
        mCountDown.run();
    }

    public void stopCountDown() {
        if (mCountDown != null) {
            // Removes the posted next tick from the main handler.
            mHandler.removeCallbacks(mCountDown);
            mCountDown = null;
        }
    }

    /** 抢当前订单 */
    public void striveOrder(BroadOrderCheatModel cheatModel) {
        // Uses the manager's current order at call time, and mRepository must already be set
        // through setRepository.
        mRepository.striveOrder(BroadOrderManager.getInstance().getCurrentOrder(), cheatModel,
                new BroadOrderRepository.ResultCallback<BroadOrderStriveResult>() {
                    @Override
                    public void onResult(BroadOrderStriveResult result) {
                        // A result for a view that is gone is dropped, not kept for a later view.
                        if (mDestroyed) {
                            return;
                        }
                        // errno routes the result. 0 goes to the success stream and
                        // ERRNO_ORDER_CANCELED (2001) to the API-cancelled stream. Any other
                        // value, including ERRNO_NET (-1) from a failed request, goes to the
                        // failure stream.
                        if (result.errno == 0) {
                            mOrderStrivedLiveData.setValue(result);
                        } else if (result.errno == BroadOrderRepository.ERRNO_ORDER_CANCELED) {
                            mOrderCanceledApiLiveData.setValue(result);
                        } else {
                            mStrivedFailedLiveData.setValue(result);
                        }
                    }
                });
    }

    /** 拒当前订单 */
    public void refuseOrder() {
        mRepository.refuseOrder(BroadOrderManager.getInstance().getCurrentOrder(),
                new BroadOrderRepository.ResultCallback<BroadOrderRefuseResponse>() {
                    @Override
                    public void onResult(BroadOrderRefuseResponse response) {
                        // Same drop rule as striving. Otherwise errno 0 picks the success stream,
                        // and any other errno, ERRNO_NET included, picks the failure stream.
                        if (mDestroyed) {
                            return;
                        }
                        (response.errno == 0 ? mRefuseSucceedLiveData : mRefuseFailedLiveData).setValue(response);
                    }
                });
    }

    /** 当前订单结束 */
    public void finishOrder() {
        // Stops the countdown before clearing the order, so no tick or finish callback fires for
        // an order that is gone. Pushes for that order are ignored from then on.
        stopCountDown();
        BroadOrderManager.getInstance().setCurrentOrder(null);
    }

    /**
     * These getters return the EventLiveData itself. Only observe is wrapped with the one-shot
     * check; observeForever goes straight to LiveData.
     */
    public MutableLiveData<BroadOrderStriveResult> getOrderStrivedLiveData() {
        return mOrderStrivedLiveData;
    }

    public MutableLiveData<BroadOrderStriveResult> getStrivedFailedLiveData() {
        return mStrivedFailedLiveData;
    }

    public MutableLiveData<BroadOrderStriveResult> getOrderCanceledApiLiveData() {
        return mOrderCanceledApiLiveData;
    }

    /** 订单已被抢（Push） */
    public MutableLiveData<BroadOrderStriveResult> getStriveSucceedLiveData() {
        return mStriveSucceedLiveData;
    }

    /** 订单取消（Push） */
    public MutableLiveData<BroadOrderResultCancelled> getOrderCanceledPushLiveData() {
        return mOrderCanceledPushLiveData;
    }

    public MutableLiveData<BroadOrderRefuseResponse> getRefuseSucceedLiveData() {
        return mRefuseSucceedLiveData;
    }

    public MutableLiveData<BroadOrderRefuseResponse> getRefuseFailedLiveData() {
        return mRefuseFailedLiveData;
    }

    @Override
    protected void onCleared() {
        // Undoes the registrations made in the constructor and removes any pending tick from the
        // main handler.
        stopCountDown();
        PushServiceProxy.getInstance().removeObserver(mCancelledPushListener);
        PushServiceProxy.getInstance().removeObserver(mStriveSuccPushListener);
    }

    /**
     * 结果是一次性事件：观察者只收到开始观察之后发出的结果，上一单的结果不会再发给下一单
     */
    private static class EventLiveData<T> extends MutableLiveData<T> {
        /**
         * Maps each caller's observer to its wrapper so removeObserver can find what was
         * registered. Observing the same observer again replaces its entry.
         */
        private final Map<Observer<? super T>, Observer<T>> mWrappers = new HashMap<>();
        /**
         * Counts setValue calls, including those that postValue ends in. A wrapper delivers only
         * when this count has moved past the count it last saw.
         */
        private int mSent;

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            Observer<T> wrapper = new Observer<T>() {
                // Starts at the count at subscription, so a value set earlier, which LiveData
                // replays to new observers, is skipped. For example, after two results mSent is 2:
                // a new observer starts at 2, ignores the replay, and gets the next result when
                // mSent becomes 3.
                private int mSeen = mSent;

                @Override
                public void onChanged(T value) {
                    if (mSeen < mSent) {
                        mSeen = mSent;
                        observer.onChanged(value);
                    }
                }
            };
            mWrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void removeObserver(Observer<? super T> observer) {
            Observer<T> wrapper = mWrappers.remove(observer);
            // Falls back to the observer itself for observers registered without observe, such as
            // through observeForever.
            super.removeObserver(wrapper != null ? wrapper : observer);
        }

        @Override
        public void setValue(T value) {
            // Incremented before dispatch, because super.setValue delivers synchronously to active
            // observers, and they compare against mSent at that moment.
            mSent++;
            super.setValue(value);
        }
    }
}
