/*
 * Speaks order text through one shared TextToSpeech engine. Text that arrives before the engine
 * finishes initializing is queued with its utterance id and is spoken in arrival order once init
 * succeeds.
 */
package com.peltelin.driver.order_serving.serving.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.peltelin.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单播报：引擎初始化完成前的播报先排队，就绪后依次播报
 */
public class TtsUtil {
    private static TextToSpeech sTts;
    private static Context sTtsContext;
    private static boolean sReady;
    private static final List<String[]> sPending = new ArrayList<>();

    public static void play(Context context, String text, String utteranceId) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // The engine is rebuilt on the first call and whenever a different application context
        // arrives; rebuilding discards the old engine's queue and ready flag.
        if (sTts == null || sTtsContext != appContext) {
            sReady = false;
            sPending.clear();
            sTts = new TextToSpeech(appContext, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    sReady = status == TextToSpeech.SUCCESS;
                    if (sReady) {
                        for (String[] pending : sPending) {
                            sTts.speak(pending[0], TextToSpeech.QUEUE_ADD, null, pending[1]);
                        }
                    }
                    // The queue is cleared even when init fails, so text queued before a failed
                    // init is not spoken.
                    sPending.clear();
                }
            });
            sTtsContext = appContext;
        }
        if (sReady) {
            // QUEUE_ADD plays after anything already speaking instead of cutting it off.
            sTts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
        } else {
            sPending.add(new String[]{text, utteranceId});
        }
    }

    /** 播报订单已取消 */
    public static void playCancelTts(Context context, String oid) {
        if (context != null) {
            play(context, context.getString(R.string.hh_main_serial_cancel_tts), oid);
        }
    }
}
