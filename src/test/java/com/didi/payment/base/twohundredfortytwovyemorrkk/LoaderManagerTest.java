package com.didi.payment.base.twohundredfortytwovyemorrkk;

import static org.junit.Assert.*;

import android.content.Context;

import com.didichuxing.foundation.service.ServiceLoader;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class LoaderManagerTest {

    @After
    public void unregister() {
        ServiceLoader.register(Loader.class, null);
    }

    @Test
    public void loadsGoToTheRegisteredLoader() {
        ServiceLoader.register(Loader.class, new Loader() { // the host hands its loader in
            @Override
            public void load(Context context, String path, Callback callback) {
                callback.onLoad(new Payload(path, path.getBytes()));
            }

            @Override
            public void load(Callback callback) {
                callback.onLoad(new Payload("default", new byte[0]));
            }
        });
        List<String> loaded = new ArrayList<>();
        Callback callback = payload -> loaded.add(payload.getName() + ":" + payload.getData().length);

        LoaderManager.getInstance().load(RuntimeEnvironment.getApplication(), "pay/logo.png", callback);
        LoaderManager.getInstance().load(callback);

        assertEquals("[pay/logo.png:12, default:0]", loaded.toString());
    }
}
