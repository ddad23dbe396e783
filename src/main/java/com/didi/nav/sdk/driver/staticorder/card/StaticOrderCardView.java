/*
 * Gives static orders a card view type whose construction and behavior come wholly from
 * OrderCardView.
 */
package com.didi.nav.sdk.driver.staticorder.card;

import com.didi.nav.sdk.common.NavigationAdapter;

/**
 * Adds nothing to OrderCardView beyond declaring StaticOrderCardContract.Card.
 */
public class StaticOrderCardView extends com.didi.nav.sdk.driver.order.card.OrderCardView implements StaticOrderCardContract.Card {

    /**
     * Passes the adapter straight to OrderCardView and does no setup of its own.
     */
    public StaticOrderCardView(NavigationAdapter adapter) {
        super(adapter);
    }
}
