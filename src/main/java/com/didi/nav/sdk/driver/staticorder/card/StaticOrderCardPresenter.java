/*
 * Adapts the generic order card presenter to the static order card, inheriting its behavior and
 * narrowing the stored view to the static card's view type.
 */
package com.didi.nav.sdk.driver.staticorder.card;

import com.didi.nav.sdk.context.OrderContext;

public class StaticOrderCardPresenter extends com.didi.nav.sdk.driver.order.card.OrderCardPresenter implements StaticOrderCardContract.Presenter {

    public StaticOrderCardPresenter(OrderContext context) {
        super(context);

    }

    @Override
    protected Object getView() {
        return getTypedView();
    }

    @Override
    public void setView(com.didi.nav.sdk.driver.order.card.OrderCardContract.View orderCardView) {
        super.setView(orderCardView);
    }

    protected StaticOrderCardContract.View getTypedView() {
        // Precondition: setView must have received a StaticOrderCardContract.View, or this cast
        // throws ClassCastException.
        return (StaticOrderCardContract.View) view;
    }
}
