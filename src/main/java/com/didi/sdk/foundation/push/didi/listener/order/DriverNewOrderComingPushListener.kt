/*
 * Fixes the base push listener to DriverNewOrderComingReq pushes through final message type, push
 * message type and payload class, so a subclass supplies only the remaining behaviour of the base
 * listener.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Description:
 * 司机端收到新订单
 */
abstract class DriverNewOrderComingPushListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {

    final override fun getMsgType() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPushMessageType() = PushMessageType.kPushMessageTypeDriverNewOrderComingReq

    /**
     * The class returned must be the same type as the generic argument DriverNewOrderComingReq;
     * being final, no subclass can point it at another payload.
     */
    final override fun getPayloadMsgTypeClazz() = DriverNewOrderComingReq::class.java
}
