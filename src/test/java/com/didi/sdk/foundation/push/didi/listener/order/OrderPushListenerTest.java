package com.didi.sdk.foundation.push.didi.listener.order;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.twohundredfortytwoweaydye.PushService;
import com.didi.sdk.business.api.twohundredfortytwoweaydye.PushServiceProxy;
import com.didi.sdk.business.api.twohundredfortytwoweaydye.PushServiceStandIn;
import com.didi.sdk.foundation.protobuf.AppPushMessageReq;
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq;
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq;
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener;
import com.didichuxing.foundation.service.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class OrderPushListenerTest {

    private static final int APP_PUSH = MsgType.kMsgTypeAppPushMessageReq.getValue();

    private static byte[] appPush(PushMessageType type, byte[] payload) {
        return new AppPushMessageReq.Builder().type(type.getValue()).payload(ByteString.of(payload)).build().encode();
    }

    @Test
    public void eachOrderPushReachesOnlyItsOwnListenerDecoded() {
        ServiceLoader.register(PushService.class, PushServiceStandIn.getInstance());
        final List<String> got = new ArrayList<>();
        List<AbsNormalDiPushListener<?>> listeners = Arrays.asList(
                new DriverNewOrderComingPushListener() {
                    @Override public void onPush(DriverNewOrderComingReq m) { got.add("new " + m.oid); }
                },
                new DriverOrderCancelledPushListener() {
                    @Override public void onPush(DriverOrderCancelledReq m) { got.add("cancelled " + m.oid); }
                },
                new OrderStriveFailPushListener() {
                    @Override public void onPush(OspreyOrderStriveFailReq m) { got.add("fail " + m.oid); }
                },
                new OspreyOrderStriveSuccPushListener() {
                    @Override public void onPush(OspreyOrderStriveSuccReq m) { got.add("succ " + m.oid); }
                },
                new OspreyOrderStrivenPushListener() {
                    @Override public void onPush(OspreyOrderStrivedReq m) { got.add("strived " + m.oid); }
                });
        for (AbsNormalDiPushListener<?> listener : listeners) {
            PushServiceProxy.getInstance().addObserver(listener);
        }
        PushServiceStandIn channel = PushServiceStandIn.getInstance();

        channel.receive(APP_PUSH, appPush(PushMessageType.kPushMessageTypeOspreyOrderStrivedReq,
                new OspreyOrderStrivedReq.Builder().oid("o5").build().encode()));
        channel.receive(APP_PUSH, appPush(PushMessageType.kPushMessageTypeDriverNewOrderComingReq,
                new DriverNewOrderComingReq.Builder().oid("o1").build().encode()));
        channel.receive(APP_PUSH, appPush(PushMessageType.kPushMessageTypeDriverOrderCancelledReq,
                new DriverOrderCancelledReq.Builder().oid("o2").build().encode()));
        channel.receive(APP_PUSH, appPush(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq,
                new OspreyOrderStriveFailReq.Builder().oid("o3").build().encode()));
        channel.receive(APP_PUSH, appPush(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq,
                new OspreyOrderStriveSuccReq.Builder().oid("o4").build().encode()));
        assertEquals(Arrays.asList("strived o5", "new o1", "cancelled o2", "fail o3", "succ o4"), got);

        // Another message type, a push type nobody listens to, and bytes that are no message.
        byte[] newOrder = appPush(PushMessageType.kPushMessageTypeDriverNewOrderComingReq,
                new DriverNewOrderComingReq.Builder().oid("o6").build().encode());
        channel.receive(APP_PUSH + 1, newOrder);
        channel.receive(APP_PUSH, new AppPushMessageReq.Builder().type(99).payload(ByteString.EMPTY).build().encode());
        channel.receive(APP_PUSH, new byte[]{(byte) 0xff});
        for (AbsNormalDiPushListener<?> listener : listeners) {
            PushServiceProxy.getInstance().removeObserver(listener);
        }
        channel.receive(APP_PUSH, newOrder);
        assertEquals(5, got.size());
    }
}
