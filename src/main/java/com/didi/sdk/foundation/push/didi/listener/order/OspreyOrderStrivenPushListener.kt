/*
 * Adapts the base push listener to OspreyOrderStrivedReq, fixing its message type, push message
 * type and payload class as final so a subclass cannot change them.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Description:
 * 订单被人抢占提醒
 */
abstract class OspreyOrderStrivenPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {

    final override fun getMsgType() = MsgType.kMsgTypeAppPushMessageReq

    /**
     * kPushMessageTypeOspreyOrderStrivedReq pairs with the OspreyOrderStrivedReq class below; the
     * class name uses Striven while both of these use Strived.
     */
    final override fun getPushMessageType() = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    final override fun getPayloadMsgTypeClazz() = OspreyOrderStrivedReq::class.java
}
