package com.peltelin.driver.order_serving.serving.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.peltelin.driver.R;

/**
 * 订单播报
 */
public class TtsUtil {
    private static TextToSpeech sTts;
    private static Context sTtsContext;

    public static void play(Context context, String text, String utteranceId) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (sTts == null || sTtsContext != appContext) {
            sTts = new TextToSpeech(appContext, null);
            sTtsContext = appContext;
        }
        sTts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
    }

    /** 播报订单已取消 */
    public static void playCancelTts(Context context, String oid) {
        if (context != null) {
            play(context, context.getString(R.string.hh_main_serial_cancel_tts), oid);
        }
    }
}
