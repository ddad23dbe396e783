/*
 * Process-wide singleton whose get method asks the foundation ServiceLoader for the implementation
 * registered for the given interface type.
 */
package com.didi.payment.base.util;

import com.didichuxing.foundation.service.ServiceLoader;

/**
 * 按接口取服务实现：与 foundation 的 ServiceLoader 共用一个注册表（ServiceLoader.register）
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return ServiceLoader.load(type).get();
    }
}
