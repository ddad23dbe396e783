/*
 * Checks that PushServiceProxy passes lifecycle calls, observers, listeners, intents and sends
 * through to the PushService registered with ServiceLoader, here PushServiceStandIn. setUp closes
 * the proxy and resets its state so that each test starts from the same point. Without a
 * registered service, a new proxy does nothing: start connects nothing, and send, getToken and
 * getListener give null.
 */
package com.didi.sdk.business.api.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didichuxing.foundation.service.ServiceLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class PushServiceProxyTest {

    /**
     * The proxy is a process-wide singleton, so state left by one test is cleared in setUp before
     * the next.
     */
    private final PushServiceProxy proxy = PushServiceProxy.getInstance();

    @Before
    public void setUp() {
        proxy.close();
        proxy.resetState();
    }

    @Test
    public void lifecycleAndStateGoThroughTheChannel() {
        proxy.start();
        proxy.startHeartbeat();
        proxy.setForeground(true);
        assertTrue(proxy.isConnected() && proxy.isRunning() && proxy.isActive());
        // Going to the background clears active while leaving the connection alone.
        proxy.setBackground(true);
        assertFalse(proxy.isActive());
        proxy.disconnect();
        assertFalse(proxy.isConnected());
        // A network change after disconnect brings the connection back.
        proxy.onNetworkChanged();
        assertTrue(proxy.isConnected());
        proxy.stop();
        assertFalse(proxy.isRunning() || proxy.isConnected());
    }

    @Test
    public void observersAndReceiversGetWhatArrives() {
        List<Integer> seen = new ArrayList<>();
        // Stores the type plus the payload length, so message type 256 with two bytes is seen as
        // 258.
        PushObserver<BinaryMsg> observer = (type, data) -> seen.add(type + data.length);
        proxy.addObserver(observer);
        PushServiceStandIn.getInstance().receive(256, new byte[]{1, 2});
        proxy.removeObserver(observer);
        // This arrives after the observer was removed, so seen must still hold only 258.
        PushServiceStandIn.getInstance().receive(256, new byte[]{1});
        assertEquals(List.of(258), seen);

        PushListener listener = new PushListener() { };
        proxy.setListener(listener);
        assertSame(listener, proxy.getListener());

        List<Intent> intents = new ArrayList<>();
        proxy.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intents.add(intent);
            }
        });
        Intent intent = new Intent("push");
        proxy.handleIntent(intent);
        assertEquals(List.of(intent), intents);
    }

    @Test
    public void sendNumbersMessagesWhileConnected() {
        proxy.start();
        BinaryMsg msg = new BinaryMsg(7, ByteString.of((byte) 9), ByteString.EMPTY);
        // Each send while connected returns the next sequence number, counting 1, 2, 3 from the
        // reset. This holds for a BinaryMsg or raw bytes, and for a MsgType constant or a plain
        // int type.
        assertEquals(BigInteger.ONE, proxy.send(MsgType.kMsgTypeAppPushMessageReq, msg));
        assertEquals(BigInteger.valueOf(2), proxy.send(7, msg));
        assertEquals(BigInteger.valueOf(3), proxy.send(7, new byte[0]));
        assertNotNull(proxy.getToken(null, "key"));
    }

    @Test
    public void isANoOpWithNoPushService() throws Exception {
        // The singleton keeps its service, so the no-service path needs a new instance built
        // through the private constructor.
        ServiceLoader.register(PushService.class, null);
        try {
            Constructor<PushServiceProxy> ctor = PushServiceProxy.class.getDeclaredConstructor();
            ctor.setAccessible(true);
            PushServiceProxy none = ctor.newInstance();
            none.start();
            // Checking the registered service as well shows that start neither connected the proxy
            // nor reached the service.
            assertFalse(none.isConnected() || PushServiceStandIn.getInstance().isRunning());
            assertNull(none.send(1, new byte[]{1}));
            assertNull(none.getToken(null, "key"));
            assertNull(none.getListener());
        } finally {
            // Registers the same service again so that later tests get the normal singleton
            // behaviour.
            ServiceLoader.register(PushService.class, PushServiceStandIn.getInstance());
        }
    }
}
