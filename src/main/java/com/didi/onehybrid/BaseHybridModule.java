package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * A JS bridge module of a web container. The container calls invoke with the JS method name, which
 * reaches the method whose @JsInterface carries that name.
 */
public abstract class BaseHybridModule {
    protected HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer hybridableContainer) {
        mHybridContainer = hybridableContainer;
    }

    /**
     * Returns false when no method of this module carries jsName.
     */
    public boolean invoke(String jsName, JSONObject args, CallbackFunction callback) {
        for (Method method : getClass().getMethods()) {
            JsInterface jsInterface = method.getAnnotation(JsInterface.class);
            if (jsInterface != null && Arrays.asList(jsInterface.value()).contains(jsName)) {
                try {
                    method.invoke(this, args, callback);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
                return true;
            }
        }
        return false;
    }
}
