// Stand-in for the location SDK's wifi scanner (com.didichuxing.bigdata.dp.locsdk): keeps the last scan it is given and hands it out.
package com.didichuxing.bigdata.dp.locsdk;

import java.util.ArrayList;
import java.util.List;

public class WifiInfoProvider {
    private static final WifiInfoProvider INSTANCE = new WifiInfoProvider();

    private volatile List<LocDataDef.LocWifiInfo> wifiInfoList = new ArrayList<>();

    public static WifiInfoProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the result of a wifi scan.
     */
    public void setWifiInfoList(List<LocDataDef.LocWifiInfo> list) {
        wifiInfoList = list == null ? new ArrayList<LocDataDef.LocWifiInfo>() : new ArrayList<>(list);
    }

    public List<LocDataDef.LocWifiInfo> getWifiInfoList() {
        return new ArrayList<>(wifiInfoList);
    }
}
