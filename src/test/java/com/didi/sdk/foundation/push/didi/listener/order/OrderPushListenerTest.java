/*
 * Tests how order pushes are routed. Each push is a Wire-encoded payload wrapped in an
 * AppPushMessageReq and fed to PushServiceStandIn under the app-push message type. Five listener
 * subclasses register with PushServiceProxy, and each must get only its own push type, decoded to
 * its own message class, in arrival order. The second half sends pushes that no listener should
 * receive and checks that the count stays at five.
 */
package com.didi.sdk.foundation.push.didi.listener.order;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.push.PushServiceProxy;
import com.didi.sdk.business.api.push.PushServiceStandIn;
import com.didi.sdk.foundation.protobuf.*;
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class OrderPushListenerTest {

    /**
     * The message type under which app pushes arrive; bytes received under any other type are not
     * treated as app pushes.
     */
    private static final int APP_PUSH = MsgType.kMsgTypeAppPushMessageReq.getValue();
    /**
     * Empty bytes fill the unused trailing field of every message.
     */
    private static final ByteString NONE = ByteString.EMPTY;

    /**
     * Builds the wire bytes of one app push: the push type, the encoded payload and an empty
     * trailing field.
     */
    private static byte[] appPush(int pushType, Message<?, ?> payload) {
        return new AppPushMessageReq(pushType, ByteString.of(payload.encode()), NONE).encode();
    }

    private static void push(PushMessageType type, Message<?, ?> payload) {
        // Feeds raw bytes into the channel exactly as a received push would arrive.
        PushServiceStandIn.getInstance().receive(APP_PUSH, appPush(type.getValue(), payload));
    }

    @Test
    public void eachOrderPushReachesOnlyItsOwnListenerDecoded() {
        final List<String> got = new ArrayList<>();
        List<AbsNormalDiPushListener<?>> listeners = Arrays.asList(
                new DriverNewOrderComingPushListener() {
                    @Override public void onPush(DriverNewOrderComingReq m) { got.add("new " + m.oid); } },
                new DriverOrderCancelledPushListener() {
                    @Override public void onPush(DriverOrderCancelledReq m) { got.add("cancelled " + m.oid); } },
                new OrderStriveFailPushListener() {
                    @Override public void onPush(OspreyOrderStriveFailReq m) { got.add("fail " + m.oid); } },
                new OspreyOrderStriveSuccPushListener() {
                    @Override public void onPush(OspreyOrderStriveSuccReq m) { got.add("succ " + m.oid); } },
                new OspreyOrderStrivenPushListener() {
                    @Override public void onPush(OspreyOrderStrivedReq m) { got.add("strived " + m.oid); } });
        for (AbsNormalDiPushListener<?> listener : listeners) {
            PushServiceProxy.getInstance().addObserver(listener);
        }
        // Pushes go out in a different order from registration, so the order of got shows that
        // delivery follows arrival.
        push(PushMessageType.kPushMessageTypeOspreyOrderStrivedReq, new OspreyOrderStrivedReq("o5", NONE));
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, new DriverNewOrderComingReq("o1", NONE));
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, new DriverOrderCancelledReq("o2", NONE));
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq, new OspreyOrderStriveFailReq("o3", NONE));
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, new OspreyOrderStriveSuccReq("o4", NONE));
        assertEquals(Arrays.asList("strived o5", "new o1", "cancelled o2", "fail o3", "succ o4"), got);

        // Another message type, a push type nobody listens to, bytes that are no message, and a
        // push after the listeners left.
        PushServiceStandIn channel = PushServiceStandIn.getInstance();
        byte[] newOrder = appPush(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.getValue(),
                new DriverNewOrderComingReq("o6", NONE));
        // Valid bytes under a different message type reach no listener.
        channel.receive(APP_PUSH + 1, newOrder);
        // A push type that none of the five listeners handles is dropped.
        channel.receive(APP_PUSH, appPush(99, new DriverNewOrderComingReq("o7", NONE)));
        // A single byte that does not decode must not throw out of receive or reach any listener.
        channel.receive(APP_PUSH, new byte[]{(byte) 0xff});
        for (AbsNormalDiPushListener<?> listener : listeners) {
            PushServiceProxy.getInstance().removeObserver(listener);
        }
        // After removeObserver, even a valid new-order push reaches nobody.
        channel.receive(APP_PUSH, newOrder);
        assertEquals(5, got.size());
    }
}
