package com.didi.nav.sdk.driver.order.card;

import com.didi.nav.sdk.context.OrderContext;

/**
 * Base presenter of an order card: keeps its context and the view it is given.
 */
public class OrderCardPresenter implements OrderCardContract.Presenter {

    protected final OrderContext orderContext;

    protected OrderCardContract.View view;

    public OrderCardPresenter(OrderContext context) {
        this.orderContext = context;
    }

    @Override
    public void setView(OrderCardContract.View view) {
        this.view = view;
    }

    protected Object getView() {
        return view;
    }
}
