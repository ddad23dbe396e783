/*
 * Robolectric tests of the audio record service, driven only from outside. start() initialises
 * AudioRecordContext with a record directory, a MockWebServer upload URL and a proxy host. It then
 * registers listeners that turn every callback into a string on the events queue. The tests call
 * the dispatcher's host-side hooks (trip, login, online state, mic permission) and read the
 * resulting events in order with next(), which waits for callbacks that arrive later. tearDown
 * deinits the dispatcher, clears the shadow microphone source and shuts down the server.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.helper.recorder.PcmRecorderTest
import com.didi.sdk.foundation.core.audiorecorder.api.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener.SimpleRecord
import com.didichuxing.omega.sdk.init.OmegaSDK
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceTest {

    /** The host's managers, all in one object that keeps what subscribes to them. */
    private val subscribed = mutableListOf<Any>()
    /**
     * A single dynamic proxy implements all five manager interfaces. Each add* call records its
     * first argument in subscribed, and each remove* call drops it. Any other method returns the
     * proxy itself, so asking the host for any manager yields this same object.
     */
    private val host = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(
            AudioRecordBizManagers::class.java, BizPassportManager::class.java, BizOnlineStateManager::class.java,
            BizOrderServingManager::class.java, TtsService::class.java
        )
    ) { proxy, method, args ->
        when {
            method.name.startsWith("add") -> subscribed += args[0]
            // MutableList minus-assign removes only the first matching entry, so each add needs
            // its own remove to leave the list empty.
            method.name.startsWith("remove") -> subscribed -= args[0]
            else -> return@newProxyInstance proxy
        }
        // The add and remove branches fall through to here and return null.
        null
    } as AudioRecordBizManagers
    private val server = MockWebServer()
    /**
     * A blocking queue lets the test wait for events in the order the listeners produced them.
     */
    private val events = LinkedBlockingQueue<String>()

    private fun start(recordDir: File): AudioRecordListenerDispatcher {
        val d = AudioRecordContext.init(AudioRecordServiceConfig(recordDir, server.url("/upload").toString(), host))
        d.registerRecordStateListener(object : AudioRecordStateListener {
            override fun onAudioRecordStart() { events += "start" }
            override fun onAudioRecordResume() { events += "resume" }
            override fun onAudioRecordPause() { events += "pause" }
            override fun onAudioRecordStop() { events += "stop" }
        })
        d.registerRecordErrorListener(object : AudioRecordErrorListener {
            override fun onAudioRecordError(errCode: Int) { events += "error $errCode" }
        })
        d.registerRecordDurationListener(object : AudioRecordDurationListener {
            override fun onDurationChanged(duration: Int) { events += "tick $duration" }
        })
        d.registerAudioUploadListener(object : AudioRecordUploadListener {
            override fun onUploadSuccess(record: SimpleRecord) { events += "uploaded ${record.duration}s ${record.fileSize}" }
            override fun onUploadFail(record: SimpleRecord, errNo: Int, throwable: Throwable?) { events += "upload failed $errNo" }
        })
        return d
    }

    /**
     * Returns null after ten seconds with no event, so a missing event fails the next assertion
     * instead of hanging the test.
     */
    private fun next() = events.poll(10, TimeUnit.SECONDS)

    /**
     * Skips duration ticks, which can land between state events depending on timing. If the queue
     * times out, the sequence ends and first throws NoSuchElementException.
     */
    private fun nextNoTick() = generateSequence { next() }.first { !it.startsWith("tick") }

    /**
     * Gives the attributes of the most recent tracking event with that id; throws if there is
     * none.
     */
    private fun lastEvent(id: String) = OmegaSDK.getEvents().last { it.eventId == id }.attrs

    @After
    fun tearDown() {
        AudioRecordContext.dispatcher()?.deInit()
        ShadowAudioRecord.clearSource()
        server.shutdown()
    }

    @Test
    fun tripIsRecordedWhileLoggedInAndOnlineThenUploaded() {
        // Gives the shadow microphone input through PcmRecorderTest's helper before any recording
        // starts.
        PcmRecorderTest.feedMic(300)
        // MockWebServer serves queued responses in order, so the first upload succeeds and the
        // second gets status 500.
        server.enqueue(MockResponse())
        server.enqueue(MockResponse().setResponseCode(500))
        val d = start(File(RuntimeEnvironment.getApplication().filesDir, "records"))
        // The host's managers tell the dispatcher, which subscribed to each of them.
        assertEquals(5, subscribed.count { it === d })
        val controller = AudioRecordContext.recorderController()

        d.onTravelBegin()
        d.onLoginStateChanged(true)
        // A trip plus login alone starts nothing. Recording only begins below, once the online
        // state also turns true.
        assertTrue(events.isEmpty())
        assertEquals(true, lastEvent("audio_record_login")["is_login"])
        d.onOnlineStateChanged(true, true)
        assertEquals(true, lastEvent("audio_record_online")["manual"])
        assertEquals("start", next())
        assertTrue(controller.isRecording)
        // The first duration tick after the start reports 1.
        assertEquals("tick 1", next())

        d.onTravelEnd()
        assertEquals("stop", nextNoTick())
        assertFalse(controller.isRecording)
        val uploaded = next()
        val size = uploaded.substringAfterLast(' ').toLong()
        // The expected text is built from the reported file size using integer division by 32000.
        // For example, 64000 bytes gives "uploaded 2s 64000".
        assertEquals("uploaded ${size / 32000}s $size", uploaded)
        assertTrue(server.takeRequest().body.size > size)
        assertEquals(true, lastEvent("audio_record_upload")["success"])

        // A second trip, ended by a logout: the server refuses its upload.
        d.onTravelBegin()
        assertEquals("start", next())
        // Logging out during a trip stops the recording. Its upload then meets the queued 500
        // response and reports that code as the failure number.
        d.onLoginStateChanged(false)
        assertEquals("stop", nextNoTick())
        assertEquals("upload failed 500", next())
        assertEquals(500, lastEvent("audio_record_upload")["err_no"])
    }

    @Test
    fun deniedMicFailedStartAndRelaysReachTheirListeners() {
        // A regular file sits where the record directory should be, so the recorder cannot create
        // its record file there.
        val notADir = File(RuntimeEnvironment.getApplication().filesDir, "not-a-dir")
        notADir.parentFile!!.mkdirs()
        notADir.writeText("x")
        val d = start(notADir)
        val seen = mutableListOf<String>()
        d.registerMicPermissionGrantListener(object : MicPermissionCheckCallback {
            override fun onGranted() { seen += "granted" }
            override fun onDenied() { seen += "denied" }
        })
        val controller = AudioRecordContext.recorderController()

        d.notifyMicPermissionGranted()
        // Mic permission grant and denial switch the controller's enabled flag, and each is also
        // reported to the permission listener.
        assertTrue(controller.isEnabled)
        d.notifyMicPermissionDenied()
        assertFalse(controller.isEnabled)
        assertEquals(false, lastEvent("audio_record_mic_permission")["granted"])

        // The record file cannot be made: the start fails with an error, and nothing records.
        d.notifyMicPermissionGranted()
        d.onLoginStateChanged(true)
        d.onTravelBegin()
        // With permission, login and a trip all in place, the start fails with ERROR_FILE before
        // any start event is produced.
        assertEquals("error ${AudioRecorder.ERROR_FILE}", next())
        assertFalse(controller.isRecording)

        // Relay listeners registered after init still receive the calls that follow.
        d.registerOrderOrStateChangeListener(object : OrderOrStateChangedListener {
            override fun onOrderOrStateChanged(order: BizOrder) { seen += order.describe() }
        })
        d.registerTtsListener(object : TtsListener {
            override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) { seen += "tts $taskId $len" }
            override fun onTtsStop(taskId: Int) { seen += "tts stop $taskId" }
        })
        d.onOrderOrStateChanged(object : BizOrder { override fun describe() = "order 7" })
        d.onTtsStart(3, null, 0)
        d.onTtsStop(3)
        // seen holds the permission callbacks and the relayed order and TTS calls in the exact
        // order they were made.
        assertEquals(listOf("granted", "denied", "granted", "order 7", "tts 3 0", "tts stop 3"), seen)

        d.deInit()
        // deInit undoes every subscription made at init: the proxy's remove calls empty the list.
        assertTrue(subscribed.isEmpty())
    }
}
