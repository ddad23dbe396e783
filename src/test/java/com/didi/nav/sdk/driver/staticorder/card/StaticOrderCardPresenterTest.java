/*
 * Checks that a StaticOrderCardPresenter built on an OrderContext returns the same card object
 * from both getView and getTypedView that was passed to setView, with no copy or wrapper in
 * between.
 */
package com.didi.nav.sdk.driver.staticorder.card;

import static org.junit.Assert.assertSame;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.context.OrderContext;

import org.junit.Test;

public class StaticOrderCardPresenterTest {

    @Test
    public void presenterReachesTheCardItIsGiven() {
        StaticOrderCardPresenter presenter = new StaticOrderCardPresenter(new OrderContext());
        StaticOrderCardView card = new StaticOrderCardView(new NavigationAdapter());
        presenter.setView(card);
        assertSame(card, presenter.getView());
        assertSame(card, presenter.getTypedView());
    }
}
