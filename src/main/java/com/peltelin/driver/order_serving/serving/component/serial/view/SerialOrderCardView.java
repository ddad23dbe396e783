/*
 * Text view that shows an order as its origin and destination joined by an arrow.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/**
 * 串单卡片：展示订单起终点
 */
public class SerialOrderCardView extends TextView {
    public SerialOrderCardView(Context context) {
        this(context, null);
    }

    public SerialOrderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BroadOrder order) {
        // A null endpoint prints as the text null, by Java string concatenation.
        setText(order.mFrom + " → " + order.mTo);
    }
}
