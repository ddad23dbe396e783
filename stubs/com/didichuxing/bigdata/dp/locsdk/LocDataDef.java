// Stand-in for the location SDK's data definitions (com.didichuxing.bigdata.dp.locsdk): one scanned wifi access point.
package com.didichuxing.bigdata.dp.locsdk;

public class LocDataDef {
    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        public long time_diff;
        public boolean connect;
    }
}
