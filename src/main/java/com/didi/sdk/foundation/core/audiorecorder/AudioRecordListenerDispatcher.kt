/*
 * Fans out recorder, uploader, login, online-state, order and TTS events to per-type sets of
 * client listeners, after first passing most events to the recorder controller and tracker from
 * AudioRecordContext. The dispatcher itself implements every upstream listener interface. doInit
 * registers it with the managers returned by the constructor lambdas, and deInit removes it.
 * Recorder and uploader callbacks arrive on whatever object the recorder side registers this
 * dispatcher with, while mic permission changes are pushed in through notifyMicPermissionGranted
 * and notifyMicPermissionDenied. Each dispatch loops over a toList() copy, so a callback that
 * registers or unregisters listeners only affects later events.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener.SimpleRecord
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback

/**
 *  管理音频录制所用到的所有各种监听器的注册/注销，并在监听器实现接口提供的方法里对通知相应
 */
class AudioRecordListenerDispatcher(
    private val _acquirePassportManager: () -> BizPassportManager?,
    private val _acquireOnlineStateManager: () -> BizOnlineStateManager?,
    private val _acquireOrderServingManager: () -> BizOrderServingManager?,
    private val _acquireTtsService: () -> TtsService?
) : AudioRecorder.RecordListener,
    AudioRecorder.DurationChangedListener,
    AudioRecorder.OnErrorListener,
    AudioUploader.UploadListener,
    TravelServingStateChangedListener,
    OrderOrStateChangedListener,
    OnlineStateChangedListener,
    LoginStateChangedListener,
    TtsListener {

    /**
     * Calls each acquire lambda at this moment and skips any that returns null, so events from an
     * absent manager are never received. The order-serving lambda is called twice, once for each
     * of its two listener types.
     */
    fun doInit() {
        _acquirePassportManager()?.addLoginStateChangedListener(this)
        _acquireOnlineStateManager()?.addOnlineStateChangedListener(this)
        _acquireOrderServingManager()?.addTravelServingStateChangedListener(this)
        _acquireOrderServingManager()?.addOrderOrStateChangedListener(this)
        _acquireTtsService()?.addTtsListener(this)
    }

    /**
     * Calls the lambdas again, so it removes this dispatcher from whatever instances they return
     * now. It does not clear the client listener sets below, so client registrations survive a
     * deInit/doInit cycle.
     */
    fun deInit() {
        _acquirePassportManager()?.removeLoginStateChangedListener(this)
        _acquireOnlineStateManager()?.removeOnlineStateChangedListener(this)
        _acquireOrderServingManager()?.removeTravelServingStateChangedListener(this)
        _acquireOrderServingManager()?.removeOrderOrStateChangedListener(this)
        _acquireTtsService()?.removeTtsListener(this)
    }

    /**
     * Each set is created on first register, unregister or dispatch. Because these are sets,
     * adding a listener equal to one already present is ignored, and that listener still gets one
     * call per event.
     */
    private val micPermissionListeners by lazy { mutableSetOf<MicPermissionCheckCallback>() }
    private val audioUploadListeners by lazy { mutableSetOf<AudioRecordUploadListener>() }
    private val loginStateListeners by lazy { mutableSetOf<LoginStateChangedListener>() }
    private val onlineStateListeners by lazy { mutableSetOf<OnlineStateChangedListener>() }
    private val orderOrStateListeners by lazy { mutableSetOf<OrderOrStateChangedListener>() }
    private val recordDurationListeners by lazy { mutableSetOf<AudioRecordDurationListener>() }
    private val recordErrorListeners by lazy { mutableSetOf<AudioRecordErrorListener>() }
    private val recordStateListeners by lazy { mutableSetOf<AudioRecordStateListener>() }
    private val travelServingStateListeners by lazy { mutableSetOf<TravelServingStateChangedListener>() }
    private val ttsListeners by lazy { mutableSetOf<TtsListener>() }

    //=================================================================================================================
    //======================================== Audio record listener management =======================================
    //=================================================================================================================

    // AudioRecordStateListener
    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        // Logs the listener's toString before adding it. The other register and unregister methods
        // follow the same log-then-mutate pattern.
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        recordStateListeners.add(listener)
    }

    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        recordStateListeners.remove(listener)
    }

    override fun onStart() {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        // The controller is updated before any client listener runs. Start and resume both map to
        // handleRecordStarted.
        AudioRecordContext.recorderController().handleRecordStarted()
        // Iterates a snapshot copy. A listener that unregisters itself here does not disturb this
        // loop, but it will still have been called for this event.
        for (listener in recordStateListeners.toList()) {
            listener.onAudioRecordStart()
        }
    }

    override fun onResume() {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        AudioRecordContext.recorderController().handleRecordStarted()
        for (listener in recordStateListeners.toList()) {
            listener.onAudioRecordResume()
        }
    }

    override fun onPause() {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pause, stop and error all map to handleRecordStopped. The controller is not told which
        // of the three happened.
        AudioRecordContext.recorderController().handleRecordStopped()
        for (listener in recordStateListeners.toList()) {
            listener.onAudioRecordPause()
        }
    }

    override fun onStop() {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        AudioRecordContext.recorderController().handleRecordStopped()
        for (listener in recordStateListeners.toList()) {
            listener.onAudioRecordStop()
        }
    }

    // AudioRecordErrorListener
    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        recordErrorListeners.add(listener)
    }

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        recordErrorListeners.remove(listener)
    }

    /**
     * A recorder error is treated as a stop for the controller first. The error code is then
     * forwarded unchanged to the error listeners, not to the state listeners.
     */
    override fun onError(errCode: Int) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 分发录音启动报错事件：$errCode")
        AudioRecordContext.recorderController().handleRecordStopped()
        for (listener in recordErrorListeners.toList()) {
            listener.onAudioRecordError(errCode)
        }
    }

    // AudioRecordDurationListener
    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        recordDurationListeners.add(listener)
    }

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        recordDurationListeners.remove(listener)
    }

    /**
     * Unlike the other events, this one has no logging and no controller or tracker call. The
     * duration value is forwarded unchanged to each duration listener.
     */
    override fun onTimeTick(duration: Int) {
        for (listener in recordDurationListeners.toList()) {
            listener.onDurationChanged(duration)
        }
    }

    // MicPermissionCheckCallback
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        micPermissionListeners.add(listener)
    }

    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        micPermissionListeners.remove(listener)
    }

    /**
     * Order is controller, tracker, then listeners. The same
     * handleRecordEnabled/handleRecordDisabled pair is also driven by online state in
     * onOnlineStateChanged, so both sources feed one controller switch.
     */
    fun notifyMicPermissionGranted() {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        AudioRecordContext.recorderController().handleRecordEnabled()
        AudioRecordContext.tracker().trackMicPermission(true)
        for (listener in micPermissionListeners.toList()) {
            listener.onGranted()
        }
    }

    /**
     * Mirrors notifyMicPermissionGranted: the controller is disabled and the tracker is told false
     * before each listener's onDenied runs.
     */
    fun notifyMicPermissionDenied() {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        AudioRecordContext.recorderController().handleRecordDisabled()
        AudioRecordContext.tracker().trackMicPermission(false)
        for (listener in micPermissionListeners.toList()) {
            listener.onDenied()
        }
    }

    // AudioRecordUploadListener
    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        audioUploadListeners.add(listener)
    }

    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        audioUploadListeners.remove(listener)
    }

    // AudioUploader.UploadListener
    override fun onSuccess(recordResult: RecordResult) {
        // The tracker receives the full RecordResult. Client listeners only receive the
        // SimpleRecord projection built by convert2Simple.
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        AudioRecordContext.tracker().trackUploadSuccess(recordResult)
        for (listener in audioUploadListeners.toList()) {
            // convert2Simple runs inside the loop, so each listener gets its own newly constructed
            // SimpleRecord. A listener changing its copy cannot affect what the next listener
            // sees.
            listener.onUploadSuccess(recordResult.convert2Simple())
        }
    }

    /**
     * errNo and a possibly null throwable go unchanged to both the tracker and each listener.
     * Nothing here retries the upload or touches the recorder controller.
     */
    override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        AudioRecordContext.tracker().trackUploadFail(recordResult, errNo, throwable)
        for (listener in audioUploadListeners.toList()) {
            listener.onUploadFail(recordResult.convert2Simple(), errNo, throwable)
        }
    }

    /**
     * Copies seven RecordResult fields into SimpleRecord by position. The argument order must
     * match SimpleRecord's constructor parameter order, or values land in the wrong fields without
     * a compile error wherever two neighbouring parameters share a type.
     */
    private fun RecordResult.convert2Simple(): SimpleRecord {
        return SimpleRecord(
                recordId, orderId, startTime,
                endTime, filePath, duration,
                fileSize)
    }

    // LoginStateChangedListener
    fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        loginStateListeners.add(listener)
    }

    fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        loginStateListeners.remove(listener)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")
        // The login flag selects the controller call: true runs handleLogin, false runs
        // handleLogout. The same flag is then tracked and forwarded.
        AudioRecordContext.recorderController().run { if (isLogin) handleLogin() else handleLogout() }
        AudioRecordContext.tracker().trackLoginState(isLogin)
        for (listener in loginStateListeners.toList()) {
            listener.onLoginStateChanged(isLogin)
        }
    }

    // OnlineStateChangedListener
    fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        onlineStateListeners.add(listener)
    }

    fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        onlineStateListeners.remove(listener)
    }

    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // triggeredBySetOnline: true 为手动出收车，false 为被动
        AudioRecordContext.logger().d(
            "AudioRecordListenerDispatcher -> ${if (triggeredBySetOnline) "手动" else "被动"}" +
                    "${if (isOnline) "出车" else "收车"}成功"
        )
        // Only isOnline chooses the controller call. For example, isOnline=false with
        // triggeredBySetOnline=true still runs handleRecordDisabled, and the manual/passive flag
        // only changes the log text, the tracker call and what listeners receive.
        AudioRecordContext.recorderController().run { if (isOnline) handleRecordEnabled() else handleRecordDisabled() }
        AudioRecordContext.tracker().trackOnlineState(isOnline, triggeredBySetOnline)
        for (listener in onlineStateListeners.toList()) {
            listener.onOnlineStateChanged(isOnline, triggeredBySetOnline)
        }
    }

    // TravelServingStateChangedListener
    fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        travelServingStateListeners.add(listener)
    }

    fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        travelServingStateListeners.remove(listener)
    }

    /**
     * The controller's handleTravelBegin runs before client listeners. No tracker call is made for
     * travel state.
     */
    override fun onTravelBegin() {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 行程开始服务")
        AudioRecordContext.recorderController().handleTravelBegin()
        for (listener in travelServingStateListeners.toList()) {
            listener.onTravelBegin()
        }
    }

    /**
     * Mirrors onTravelBegin with handleTravelEnd, again with the controller first and then the
     * listeners.
     */
    override fun onTravelEnd() {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 行程停止服务")
        AudioRecordContext.recorderController().handleTravelEnd()
        for (listener in travelServingStateListeners.toList()) {
            listener.onTravelEnd()
        }
    }

    // OrderOrStateChangedListener
    fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        orderOrStateListeners.add(listener)
    }

    fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        orderOrStateListeners.remove(listener)
    }

    /**
     * Only logs order.describe() and forwards the same BizOrder object to each listener. Unlike
     * the travel events, it makes no controller or tracker call.
     */
    override fun onOrderOrStateChanged(order: BizOrder) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.describe()}")
        for (listener in orderOrStateListeners.toList()) {
            listener.onOrderOrStateChanged(order)
        }
    }

    // TtsListener
    fun registerTtsListener(listener: TtsListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        ttsListeners.add(listener)
    }

    fun unregisterTtsListener(listener: TtsListener) {
        AudioRecordContext.logger().d("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        ttsListeners.remove(listener)
    }

    /**
     * Pure pass-through with no logging: taskId, the possibly null ttsData array and len reach
     * every listener as given. All listeners share the same array instance.
     */
    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        for (listener in ttsListeners.toList()) {
            listener.onTtsStart(taskId, ttsData, len)
        }
    }

    /**
     * Forwards only the task id, so listeners match the stop to an earlier onTtsStart by taskId.
     */
    override fun onTtsStop(taskId: Int) {
        for (listener in ttsListeners.toList()) {
            listener.onTtsStop(taskId)
        }
    }
}
