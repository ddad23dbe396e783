/*
 * Small capability interfaces that audio-processing parts combine: lifecycle control, PCM byte
 * callbacks, listener setters, file targets and stores, and paired provider/sink and
 * registry/listener interfaces for passing PCM buffers. None of them holds state, so threading and
 * buffer ownership are left to each implementer.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import java.io.File;

public interface AudioProcessApi {

    interface Lifecycle {
        void start();

        void stop();

        boolean isStarted();
    }

    interface PcmListener {
        /**
         * length is passed alongside the array rather than taken from data.length.
         */
        void onPcmData(final byte[] data, int length);
    }

    interface PcmListenerSetter {
        void setPcmListener(final PcmListener pcmListener);
    }

    interface IntListenerSetter {
        void setIntListener(final Recorder.IntListener intListener);
    }

    interface FileTarget {
        void setTarget(final File target);
    }

    interface FileStore extends FileTarget {
        void setFile(final File file);

        File getFile();

        boolean moveFile(final File targetFile);

        File getTempFile();
    }

    interface FileStoreHolder {
        void setFileStore(final FileStore fileStore);

        void open();
    }

    /**
     * Pairs with Pcm16kSink, whose setPcm16kProvider lets a sink be told which provider feeds it.
     */
    interface Pcm16kProvider {
        void registerPcm16kSink(final Pcm16kSink sink);
        void unregisterPcm16kSink(final Pcm16kSink sink);
    }

    interface Pcm16kSink {
        void onPcm16kFeed(final byte[] pcmData, final int length);
        void setPcm16kProvider(final Pcm16kProvider provider);
    }

    interface PcmFrameListener {
        void onPcmFrame(byte[] data, int length);
    }

    interface PcmFrameRegistry {
        void registerPcmFrameListener(PcmFrameListener l);
        void unregisterPcmFrameListener(PcmFrameListener l);
    }
}
