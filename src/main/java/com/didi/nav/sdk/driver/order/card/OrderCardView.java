package com.didi.nav.sdk.driver.order.card;

import com.didi.nav.sdk.common.NavigationAdapter;

/**
 * Base order card, shown over the navigation it is given.
 */
public class OrderCardView implements OrderCardContract.View {

    protected final NavigationAdapter adapter;

    public OrderCardView(NavigationAdapter adapter) {
        this.adapter = adapter;
    }
}
