/*
 * Forwards every call made on a dynamic proxy to one wrapped target object by reflection, always
 * answers null, and rethrows whatever the target itself threw rather than the reflection wrapper.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CallbackInvocationHandler implements InvocationHandler {

    /**
     * The object that each proxied call is forwarded to; it is fixed by the constructor.
     */
    private Object target;

    public CallbackInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            method.invoke(target, args);
            // Null is returned even when the target returns a value, so a proxied method with a
            // primitive return type makes the proxy throw NullPointerException.
            return null;
        } catch (InvocationTargetException e) {
            // Unwrapping lets the caller see the target's own exception.
            throw e.getCause();
        }
    }

    private void inspectArgs(Method method, Object[] args) {
        String methodName = (method == null) ? null : method.getName();

        int l = (args == null) ? 0 : args.length;
        if (l > 0) {
            Gson gs = new Gson();
            for (int i=0; i<l; ++i) {
                Object obj = args[i];
                if (obj != null) {
                    boolean flag = (obj instanceof RpcService.RpcCallback);
                }
            }
        }
    }

}
