package com.didi.nav.sdk.driver.order.card;

/**
 * Contract between an order card and its presenter.
 */
public interface OrderCardContract {

    /** The card the presenter drives. */
    interface View {
    }

    interface Presenter {
        void setView(View view);
    }
}
