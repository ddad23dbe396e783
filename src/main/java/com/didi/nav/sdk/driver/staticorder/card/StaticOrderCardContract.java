package com.didi.nav.sdk.driver.staticorder.card;

import com.didi.nav.sdk.driver.order.card.OrderCardContract;

/**
 * Contract of the static order card. A Card is the View its presenter casts to.
 */
public interface StaticOrderCardContract {

    interface Presenter extends OrderCardContract.Presenter {
    }

    interface View extends OrderCardContract.View {
    }

    interface Card extends View {
    }
}
