package com.didi.hummerx.comp;

import android.widget.NumberPicker;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.JSCallback;
import com.didi.hummer.context.NativeModule;

import java.util.List;

/**
 * JS class WheelView: a wheel of the given items (a NumberPicker); setData sets the items,
 * setSelectedPosition the selected one, and the item-selected listener gets the new position.
 */
public class WheelViewModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "WheelView";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        NumberPicker picker = new NumberPicker(context.getContext());
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        NumberPicker picker = (NumberPicker) object;
        switch (method) {
            case "setData":
                List<?> data = (List<?>) args[0];
                String[] items = new String[data.size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = String.valueOf(data.get(i));
                }
                // Clear the old items first, or a shorter list would overrun them.
                picker.setDisplayedValues(null);
                picker.setMinValue(0);
                picker.setMaxValue(Math.max(items.length - 1, 0));
                picker.setDisplayedValues(items.length == 0 ? null : items);
                return null;
            case "setSelectedPosition":
                picker.setValue(((Number) args[0]).intValue());
                return null;
            case "setOnItemSelectedListener":
                JSCallback callback = (JSCallback) args[0];
                picker.setOnValueChangedListener((view, oldVal, newVal) -> callback.call(newVal));
                return null;
            default:
                throw new IllegalArgumentException("WheelView has no method " + method);
        }
    }
}
