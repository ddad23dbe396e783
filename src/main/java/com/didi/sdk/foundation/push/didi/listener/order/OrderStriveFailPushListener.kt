/*
 * Sets the base push listener up for OspreyOrderStriveFailReq, with final overrides of message
 * type, push message type and payload class that a subclass cannot alter.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Description:
 * 抢单失败
 */
abstract class OrderStriveFailPushListener : AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {

    final override fun getMsgType() = MsgType.kMsgTypeAppPushMessageReq

    /**
     * This push message type and the payload class below both name OspreyOrderStriveFailReq and
     * must change together with the generic argument.
     */
    final override fun getPushMessageType() = PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq

    final override fun getPayloadMsgTypeClazz() = OspreyOrderStriveFailReq::class.java
}
