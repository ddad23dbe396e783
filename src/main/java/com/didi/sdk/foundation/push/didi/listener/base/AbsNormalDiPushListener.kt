package com.didi.sdk.foundation.push.didi.listener.base

import android.util.Log
import com.didi.sdk.business.api.push.PushObserver
import com.didi.sdk.foundation.protobuf.AppPushMessageReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import java.io.IOException

/**
 * A push observer for one kind of app push: a message of getMsgType() whose AppPushMessageReq
 * carries getPushMessageType() is decoded as getPayloadMsgTypeClazz() and handed to onPush.
 * Register it with PushServiceProxy.getInstance().addObserver.
 */
abstract class AbsNormalDiPushListener<T : Message<*, *>> : PushObserver<T> {

    abstract fun getMsgType(): MsgType

    abstract fun getPushMessageType(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onPush(message: T)

    override fun onReceive(msgType: Int, data: ByteArray?) {
        if (msgType != getMsgType().value || data == null) {
            return
        }
        val message = try {
            val req = AppPushMessageReq.ADAPTER.decode(data)
            if (req.type != getPushMessageType().value || req.payload == null) {
                return
            }
            ProtoAdapter.get(getPayloadMsgTypeClazz()).decode(req.payload)
        } catch (e: IOException) {
            Log.w("AbsNormalDiPushListener", "bad push of type ${getPushMessageType()}", e)
            return
        }
        onPush(message)
    }
}
