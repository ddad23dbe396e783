// Stand-in for the location SDK's wifi scanner (com.didichuxing.bigdata.dp.locsdk): lists the last scan of Android's WifiManager and marks the access point the device is connected to.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class WifiInfoProvider {
    private static final WifiInfoProvider INSTANCE = new WifiInfoProvider();

    private volatile Context context;

    public static WifiInfoProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the context the app starts the location SDK with.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One entry per access point of the last scan; time_diff is the age of the scan result in ms.
     */
    public List<LocDataDef.LocWifiInfo> getWifiInfoList() {
        List<LocDataDef.LocWifiInfo> list = new ArrayList<>();
        WifiManager wifiManager = context == null ? null : (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scan = wifiManager == null ? null : wifiManager.getScanResults();
        if (scan == null) {
            return list;
        }
        WifiInfo connection = wifiManager.getConnectionInfo();
        String connectedBssid = connection == null ? null : connection.getBSSID();
        for (ScanResult result : scan) {
            LocDataDef.LocWifiInfo info = new LocDataDef.LocWifiInfo();
            info.mac = result.BSSID;
            info.ssid = result.SSID;
            info.level = result.level;
            info.time_diff = SystemClock.elapsedRealtime() - result.timestamp / 1000;
            info.connect = result.BSSID != null && result.BSSID.equals(connectedBssid);
            list.add(info);
        }
        return list;
    }
}
