/*
 * Tests the ITsmActivityCallback binder proxy and the message handler. ActivityCallbackProxy must
 * write its arguments into transaction 1 under the interface token, which Remote reads back. When
 * the remote leaves the transaction unhandled, the call goes to the static defaultImpl if one is
 * set. MessageHandlerCallback must run the TsmMessageService action for message 0 or 1 and reject
 * other codes.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsmBinderTest {

    /** Receiving side of transaction 1; handles it only when told to. */
    static class Remote extends Binder {
        /**
         * When false, onTransact returns false for every code, so the proxy sees the call as
         * unhandled.
         */
        final boolean handles;
        String first;
        String second;
        int number;
        Bundle bundle;

        Remote(boolean handles) {
            this.handles = handles;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (!handles || code != 1) {
                return false;
            }
            // enforceInterface checks the token the proxy wrote and throws on a mismatch, before
            // any argument is read.
            data.enforceInterface("com.unionpay.tsmservice.mi.ITsmActivityCallback");
            first = data.readString();
            second = data.readString();
            number = data.readInt();
            // An int flag comes before the bundle: non-zero means a bundle follows, zero means the
            // proxy was given null.
            bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            reply.writeNoException();
            return true;
        }
    }

    @After
    public void clearDefault() {
        // defaultImpl is static, so it is reset after each test to keep the fallback from reaching
        // other tests.
        ActivityCallbackProxy.defaultImpl = null;
    }

    @Test
    public void callbackIsMarshalledIntoTransactionOne() throws Exception {
        Remote remote = new Remote(true);
        ActivityCallbackProxy proxy = new ActivityCallbackProxy(remote);
        // asBinder returns the remote the proxy was built with.
        assertSame(remote, proxy.asBinder());
        Bundle bundle = new Bundle();
        bundle.putString("card", "6222");
        proxy.onActivityCallback("open", "ok", 7, bundle);
        assertEquals("open", remote.first);
        assertEquals("ok", remote.second);
        assertEquals(7, remote.number);
        assertEquals("6222", remote.bundle.getString("card"));
        // A null string and a null bundle both arrive as null.
        proxy.onActivityCallback("close", null, 0, null);
        assertNull(remote.second);
        assertNull(remote.bundle);
    }

    @Test
    public void unhandledTransactionFallsBackToDefault() throws Exception {
        // With no defaultImpl set, an unhandled transaction just returns without error.
        new ActivityCallbackProxy(new Remote(false)).onActivityCallback("a", "b", 1, null);
        final String[] seen = new String[1];
        ActivityCallbackProxy.defaultImpl = new ITsmActivityCallback() {
            @Override
            public void onActivityCallback(String first, String second, int i, Bundle bundle) {
                seen[0] = first + "/" + second + "/" + i;
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
        // Now the unhandled transaction sends the call to defaultImpl with the same arguments.
        new ActivityCallbackProxy(new Remote(false)).onActivityCallback("a", "b", 1, null);
        assertEquals("a/b/1", seen[0]);
        seen[0] = null;
        // A handled transaction never reaches defaultImpl.
        new ActivityCallbackProxy(new Remote(true)).onActivityCallback("c", "d", 2, null);
        assertNull(seen[0]);
    }

    @Test
    public void handlerRunsServiceActionsForMessagesZeroAndOne() {
        MessageHandlerCallback callback = new MessageHandlerCallback(new TsmMessageService());
        // The run counters are static and may already be non-zero, so the test compares against
        // snapshots.
        int before0 = TsmMessageService.runs55200;
        int before1 = TsmMessageService.runs25400;
        assertTrue(callback.handleMessage(Message.obtain(null, 0)));
        assertEquals(before0 + 1, TsmMessageService.runs55200);
        assertTrue(callback.handleMessage(Message.obtain(null, 1)));
        assertEquals(before1 + 1, TsmMessageService.runs25400);
        // what 5 is not handled: it returns false and neither counter moves.
        assertFalse(callback.handleMessage(Message.obtain(null, 5)));
        assertEquals(before0 + 1, TsmMessageService.runs55200);
        assertEquals(before1 + 1, TsmMessageService.runs25400);
    }
}
