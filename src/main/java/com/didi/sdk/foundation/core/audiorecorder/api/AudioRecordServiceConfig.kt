package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/**
 * What the host gives the recording service: where records go, where they are uploaded, and the
 * business managers whose events drive recording.
 */
class AudioRecordServiceConfig(
    val recordDir: File,
    val uploadUrl: String,
    val bizManagers: AudioRecordBizManagers
) {

    /**
     * Each getter may return null while the host has no such manager.
     */
    interface AudioRecordBizManagers {
        fun passportManager(): BizPassportManager?

        fun onlineStateManager(): BizOnlineStateManager?

        fun orderServingManager(): BizOrderServingManager?

        fun ttsService(): TtsService?

        interface BizPassportManager {
            fun addLoginStateChangedListener(listener: LoginStateChangedListener)

            fun removeLoginStateChangedListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun addOnlineStateChangedListener(listener: OnlineStateChangedListener)

            fun removeOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            fun addTravelServingStateChangedListener(listener: TravelServingStateChangedListener)

            fun removeTravelServingStateChangedListener(listener: TravelServingStateChangedListener)

            fun addOrderOrStateChangedListener(listener: OrderOrStateChangedListener)

            fun removeOrderOrStateChangedListener(listener: OrderOrStateChangedListener)

            interface BizOrder {
                fun describe(): String
            }

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }

            interface TravelServingStateChangedListener {
                fun onTravelBegin()

                fun onTravelEnd()
            }
        }

        interface TtsService {
            fun addTtsListener(listener: TtsListener)

            fun removeTtsListener(listener: TtsListener)

            interface TtsListener {
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)

                fun onTtsStop(taskId: Int)
            }
        }
    }
}
