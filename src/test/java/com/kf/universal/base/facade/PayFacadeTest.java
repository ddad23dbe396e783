/*
 * Tests PayFacade as the entry that hands pay parameter providers and extra-parameter suppliers to
 * their registries. A provider is not registered as given: the registry holds a wrapper whose
 * getParams adds the provider's token under token unless the provider's own map already has that
 * key. The wrapper's getToken returns the provider's token. A null provider is wrapped as well and
 * yields only an empty token. The extra-parameter supplier is handed on as the same object.
 */
package com.kf.universal.base.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.kf.universal.base.facade.callback.ParamsProvider;
import com.kf.universal.base.facade.callback.StringParamsSupplier;
import com.kf.universal.base.registry.ExtraParamsRegistry;
import com.kf.universal.base.registry.ParamsProviderRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PayFacadeTest {

    @Test
    public void oneFacadePerProcess() {
        // getInstance returns the same object on every call.
        assertSame(PayFacade.getInstance(), PayFacade.getInstance());
    }

    @Test
    public void registeredProviderSignsWithTokenAndProviderOverrides() {
        Context context = RuntimeEnvironment.getApplication();
        PayFacade.getInstance().addParamsProvider(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context c) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("oid", "o1");
                return map;
            }

            @Override
            public String getToken(Context c) {
                return "t1";
            }
        });
        // The registered wrapper's params include the token from getToken even though the
        // provider's own map lacks it.
        ParamsProvider registered = ParamsProviderRegistry.getProvider();
        HashMap<String, Object> params = registered.getParams(context);
        assertEquals("t1", params.get("token"));
        assertEquals("o1", params.get("oid"));
        assertEquals("t1", registered.getToken(context));

        PayFacade.getInstance().addParamsProvider(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context c) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", "own");
                return map;
            }

            @Override
            public String getToken(Context c) {
                return "t2";
            }
        });
        // A later registration replaces the earlier one, and a token already in the provider's map
        // is kept over the one from getToken.
        assertEquals("own", ParamsProviderRegistry.getProvider().getParams(context).get("token"));
    }

    @Test
    public void nullProviderYieldsOnlyEmptyToken() {
        PayFacade.getInstance().addParamsProvider(null);
        ParamsProvider registered = ParamsProviderRegistry.getProvider();
        HashMap<String, Object> expected = new HashMap<>();
        expected.put("token", "");
        assertEquals(expected, registered.getParams(RuntimeEnvironment.getApplication()));
        // The null-backed wrapper returns an empty token even for a null context.
        assertEquals("", registered.getToken(null));
    }

    @Test
    public void extraParamsSupplierIsHandedOn() {
        // HashMap::new fits the supplier interface; only identity is checked, so what it supplies
        // does not matter.
        StringParamsSupplier supplier = HashMap::new;
        PayFacade.getInstance().addExtraParams(supplier);
        assertSame(supplier, ExtraParamsRegistry.getSupplier());
    }
}
