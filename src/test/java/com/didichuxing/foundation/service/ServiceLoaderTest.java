package com.didichuxing.foundation.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.didi.sdk.audiorecorder.twohundredfortytwoweaydye.RecorderCheck;

import org.junit.Test;

public class ServiceLoaderTest {

    @Test
    public void registeredImplementationIsFoundByBothLookupsUntilRemoved() {
        assertNull(ServiceLoader.load(RecorderCheck.class).get());

        RecorderCheck check = () -> true;
        ServiceLoader.register(RecorderCheck.class, check);
        assertSame(check, ServiceLoader.load(RecorderCheck.class).get());
        assertSame(check, RpcServiceFactory.of(RecorderCheck.class).getService());

        ServiceLoader.register(RecorderCheck.class, null);
        assertNull(RpcServiceFactory.of(RecorderCheck.class).getService());
    }
}
