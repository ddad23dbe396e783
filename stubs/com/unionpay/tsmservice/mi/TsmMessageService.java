// Stand-in for the card-wallet (TSM) message service (an outside SDK, run by the phone's wallet
// client): the two private actions its handler reaches by their compiled accessor names. What
// they do lies in that service; here each one only logs and counts its runs.
package com.unionpay.tsmservice.mi;

import android.util.Log;

public class TsmMessageService {
    private static final String TAG = "TsmMessageService";
    static int runs55200;
    static int runs25400;

    static void access$55200() {
        runs55200++;
        Log.d(TAG, "action 552");
    }

    static void access$25400() {
        runs25400++;
        Log.d(TAG, "action 254");
    }
}
