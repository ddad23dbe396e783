/*
 * Switch that shows the search record setting.
 */
package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 搜索记录开关
 */
public class SearchRecordSwitchView extends Switch {

    public SearchRecordSwitchView(Context context) {
        super(context);
    }

    public SearchRecordSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setChecked fires any checked-change listener when the state changes; the switch callbacks
     * call this to put the switch back after a failed request.
     */
    public void setSwitchBtn(boolean checked) {
        setChecked(checked);
    }
}
