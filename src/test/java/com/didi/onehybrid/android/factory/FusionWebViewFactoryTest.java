/*
 * Checks how FusionWebViewFactory and the shared WebViewPool hand out web views. When the pool has
 * no view to give, the factory makes a new FusionBaseWebView whose context is a
 * MutableContextWrapper around the caller's activity. A released view is given out again with that
 * wrapper moved to the new activity, and the pool is empty afterwards. release refuses a view
 * already in the pool and any view once four are held, and destroy(n) removes n views.
 */
package com.didi.onehybrid.android.factory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.MutableContextWrapper;

import com.didi.onehybrid.android.core.FusionBaseWebView;
import com.didi.onehybrid.android.pool.WebViewPool;
import com.didi.onehybrid.api.core.IWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FusionWebViewFactoryTest {

    @Test
    public void newViewOnMissPooledViewMovedToNewContext() {
        WebViewPool pool = WebViewPool.INSTANCE;
        // The pool is a singleton shared across tests, so it is emptied first to make the first
        // create a miss.
        pool.destroy(pool.size());
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        FusionWebViewFactory factory = new FusionWebViewFactory();

        IWebView web = factory.createWebView(first);
        assertTrue(web instanceof FusionBaseWebView);
        MutableContextWrapper wrapper = (MutableContextWrapper) web.getView().getContext();
        assertSame(first, wrapper.getBaseContext());

        assertTrue(pool.release(web));
        assertFalse(pool.release(web));
        assertSame(web, factory.createWebView(second));
        assertSame(second, wrapper.getBaseContext());
        assertNotSame(web, factory.createWebView(second));

        for (int i = 0; i < 4; i++) {
            assertTrue(pool.release(new FusionBaseWebView(first)));
        }
        // web is no longer pooled at this point, so it is refused because four views are already
        // held.
        assertFalse(pool.release(web));
        pool.destroy(3);
        assertTrue(pool.size() == 1);
    }
}
