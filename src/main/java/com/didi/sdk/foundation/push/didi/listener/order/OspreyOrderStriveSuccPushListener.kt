/*
 * Configures the base push listener for OspreyOrderStriveSuccReq payloads; the three identifying
 * overrides are final, so a subclass inherits them unchanged and cannot alter them.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Description:
 * 抢单成功
 */
abstract class OspreyOrderStriveSuccPushListener : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {

    final override fun getMsgType() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPushMessageType() = PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq

    /**
     * Returns the class object of the generic argument OspreyOrderStriveSuccReq, keeping the
     * declared payload type and this class in step.
     */
    final override fun getPayloadMsgTypeClazz() = OspreyOrderStriveSuccReq::class.java
}
