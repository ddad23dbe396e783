/*
 * Binds the base push listener to DriverOrderCancelledReq, fixing as final the message type, push
 * message type and payload class that a subclass inherits unchanged.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Description:
 * 司机端收到订单取消
 */
abstract class DriverOrderCancelledPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {

    /**
     * Every listener in this package returns kMsgTypeAppPushMessageReq here, so the push message
     * type and payload class below are what set them apart.
     */
    final override fun getMsgType() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPushMessageType() = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    final override fun getPayloadMsgTypeClazz() = DriverOrderCancelledReq::class.java
}
