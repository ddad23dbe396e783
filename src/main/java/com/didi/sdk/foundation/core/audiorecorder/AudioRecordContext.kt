package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.RecorderContext
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.logging.LoggerFactory

/**
 * The in-car recording service: its logger, recorder controller and tracker, and the dispatcher
 * that init joins to the recorder, the uploader and the host's business managers.
 */
object AudioRecordContext {
    private val logger = AudioRecordLogger()
    private val tracker = AudioRecordTracker()

    @Volatile
    private var controller = AudioRecordController(null)

    @Volatile
    private var dispatcher: AudioRecordListenerDispatcher? = null

    fun logger() = logger

    fun recorderController() = controller

    fun tracker() = tracker

    fun dispatcher() = dispatcher

    @JvmStatic
    fun init(config: AudioRecordServiceConfig): AudioRecordListenerDispatcher {
        dispatcher?.deInit()
        val recorder = AudioRecorder(RecorderContext(config.recordDir))
        val uploader = AudioUploader(config.uploadUrl)
        val managers = config.bizManagers
        val newDispatcher = AudioRecordListenerDispatcher(
            managers::passportManager, managers::onlineStateManager,
            managers::orderServingManager, managers::ttsService
        )
        recorder.setRecordListener(newDispatcher)
        recorder.setDurationChangedListener(newDispatcher)
        recorder.setOnErrorListener(newDispatcher)
        recorder.setResultListener(uploader)
        uploader.setUploadListener(newDispatcher)
        controller = AudioRecordController(recorder)
        dispatcher = newDispatcher
        newDispatcher.doInit()
        return newDispatcher
    }

    class AudioRecordLogger {
        private val logger = LoggerFactory.getLogger("AudioRecord")

        fun d(msg: String) = logger.debug(msg)
    }
}
