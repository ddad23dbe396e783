/*
 * Tests the recorder made by RecorderFactory and the start and stop guard in AudioProcessModule.
 * feedMic makes Robolectric's shadow audio record return the same 16-bit sample in every read. The
 * recorder's PCM, level and voice listeners can then be checked against a known value. The first
 * test shows that repeated start and stop calls are harmless and that no PCM arrives after stop.
 * The second shows that a failed performStart leaves the module stopped and that performStop runs
 * once per started module.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.audiorecorder.RecorderContext;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PcmRecorderTest {

    /** The microphone hears a constant sample, one buffer every millisecond. */
    public static void feedMic(final short sample) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int offset, int size, boolean blocking) {
                try {
                    // An interrupt during the pause is ignored, so the read still fills and
                    // returns the whole buffer.
                    Thread.sleep(1);
                } catch (InterruptedException ignored) {
                }
                // Writes the sample little-endian, low byte first; for 1000, that is 0xE8 then
                // 0x03 in each pair. The i + 1 bound leaves a trailing odd byte unwritten.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    buf[i] = (byte) sample;
                    buf[i + 1] = (byte) (sample >> 8);
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void factoryRecorderHandsOnMicPcmOnlyWhileStarted() throws Exception {
        feedMic((short) 1000);
        PcmRecorder recorder = new RecorderFactory().createRecorder(new RecorderContext(new File("unused")));
        final AtomicInteger bytes = new AtomicInteger();
        final AtomicInteger level = new AtomicInteger();
        final AtomicBoolean voice = new AtomicBoolean();
        recorder.setPcmListener((data, length) -> {
            // Rebuilds the last sample from the buffer's final two bytes, low then high, and
            // counts only buffers ending in 1000.
            if (((data[length - 2] & 0xff) | (data[length - 1] << 8)) == 1000) {
                bytes.addAndGet(length);
            }
        });
        recorder.setIntListener(level::set);
        recorder.setBooleanListener(voice::set);

        recorder.start();
        recorder.start();
        assertTrue(recorder.isStarted());
        // Buffers arrive asynchronously, so the test polls up to 200 times, 10 ms apart, until the
        // first matching buffer is counted.
        for (int i = 0; i < 200 && bytes.get() == 0; i++) {
            Thread.sleep(10);
        }
        recorder.stop();
        recorder.stop();

        assertFalse(recorder.isStarted());
        int recorded = bytes.get();
        assertTrue(recorded > 0);
        // The 30 ms wait covers many 1 ms reads, so an unchanged count shows that delivery stopped
        // with stop.
        Thread.sleep(30);
        assertEquals(recorded, bytes.get());
        assertEquals(1000, level.get());
        assertTrue(voice.get());
    }

    @Test
    public void failedStartLeavesModuleStoppedAndIsRetried() {
        // performStart fails on its first call and succeeds on its second; calls[0] counts starts
        // and calls[1] counts stops.
        final boolean[] results = {false, true};
        final int[] calls = new int[2];
        AudioProcessModule module = new AudioProcessModule() {
            @Override
            protected boolean performStart() {
                return results[calls[0]++];
            }

            @Override
            protected void performStop() {
                calls[1]++;
            }
        };

        module.start();
        assertFalse(module.isStarted());
        // The failed start left the module stopped, so stop does not reach performStop.
        module.stop();
        assertEquals(0, calls[1]);

        module.start();
        // The repeated start on a started module does not call performStart again, so there are
        // two calls in all.
        module.start();
        assertTrue(module.isStarted());
        assertEquals(2, calls[0]);
        module.stop();
        // Only the first stop runs performStop, so calls[1] ends at 1.
        module.stop();
        assertFalse(module.isStarted());
        assertEquals(1, calls[1]);
    }
}
