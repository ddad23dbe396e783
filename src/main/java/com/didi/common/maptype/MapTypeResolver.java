package com.didi.common.maptype;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.security.safecollector.SafeCollector;

/**
 * Chooses the map vendor from the current process name and remote toggles.
 */
public class MapTypeResolver {

    private static final String driverPackage = "com.didiglobal.driver";
    private static final String gsuiHkPackage = "com.sdu.didi.gsui.hk";
    private static final String demoHkPackage = "com.didichuxing.map.maprouter.demo.hk";
    private static final String gsuiTwPackage = "com.sdu.didi.gsui.tw";
    private static final String demoTwPackage = "com.didichuxing.map.maprouter.demo.tw";

    private static final String passengerMapTypeToggle = "didimap_android_passenger_maptype_toggle";
    private static final String psgerNewMapTypeToggle = "didimap_android_psger_new_maptype_toggle";
    private static final String gsuiJpPackage = "com.sdu.didi.gsui.jp";
    private static final String demoJpPackage = "com.didichuxing.map.maprouter.demo.jp";

    private static final String app99PaxPackage = "com.app99.pax";
    private static final String app99DriverPackage = "com.app99.driver";

    private static final String naviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";

    private static final String naviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";

    private static final String driverAuPackage = "com.didiglobal.driver.au";


    private static final String naviFeatureKey = "NAVI_FEATURE";

    private static final String demoPackage = "com.didichuxing.map.maprouter.demo";
    private static final String demoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";

    private static final String psngerPackage = "com.sdu.didi.psnger";
    private static final String gsuiPackage = "com.sdu.didi.gsui";
    private static final String providerPackage = "com.didichuxing.provider";
    
    private static final String tencentVendor = "tencent";

    private static final String mapTypeToggle = "didimap_android_map_type_toggle";
    private static final String mapTypeKey = "map_type";
    private static final String newMapTypeToggle = "didimap_android_new_map_type_toggle";
    private static final String sofaDriverDidiMapKey = "sofa_driver_didi_map";

    private static final String hawaiiGoogleTileToggle = "hawaii_show_google_tile_toggle";

    private static final String didiKeyword = "didi";

    private static final String didiGlobalKeyword = "didiglobal";

    private static final String shareTrackPackage = "com.didi.sharetrack";

    public static boolean isSupported(){
        return true;
    }

    /**
     * Branches are checked in order, and the first match wins. Without a context the process name
     * stays "", so the result falls through to the default at the end.
     */
    public static MapVendor resolveVendor(MapVendor vendor, Context context) {


        String processName = "";
        if(null != context && null != context.getApplicationContext()){
            processName = SafeCollector.getProcessName(context.getApplicationContext());
        }
            // In the passenger process GOOGLE stays GOOGLE, and every other input, including null
            // and DMAP_ONLY, becomes DIDI.
            if (processName.equals(psngerPackage)) {
                if (vendor == MapVendor.GOOGLE) {

                    return MapVendor.GOOGLE;
                } else if(vendor == MapVendor.DMAP_ONLY){
                    return MapVendor.DIDI;
                }else{
                    return MapVendor.DIDI;
                }
            } else if (processName.equals(gsuiPackage)) {
                // In this process the toggle alone decides, and the vendor argument is ignored.
                if (ApolloSdk.getToggle(newMapTypeToggle).isOn()) {
                    return MapVendor.TENCENT;
                } else {
                    return MapVendor.DIDI;
                }
            } else if (providerPackage.equals(processName)) {
                // With the toggle off this process gets no answer here and falls through to the
                // default at the end.
                if (ApolloSdk.getToggle(sofaDriverDidiMapKey).isOn()) {
                    return MapVendor.DIDI;
                }
            } else if (app99PaxPackage.equals(processName)) {
                return MapVendor.GOOGLE;
            } else if (app99DriverPackage.equals(processName)) {
                return MapVendor.GOOGLE;
            } else if (gsuiTwPackage.equals(processName)) {
                //tw
                return MapVendor.GOOGLE;
            } else if (demoPackage.equals(processName)) {
                //demo
                return MapVendor.DIDI;
            } else if (gsuiJpPackage.equals(processName)) {
                //jp
                return MapVendor.GOOGLE;
            } else if (gsuiHkPackage.equals(processName)) {
                //hk
                return MapVendor.DIDI;
            } else if (demoPackage.equals(processName)) {
                //demo
                return MapVendor.DIDI;
            } else if (demoTwPackage.equals(processName)) {
                //demotw
                return MapVendor.GOOGLE;
            } else if (demoJpPackage.equals(processName)) {
                //demojp
                return MapVendor.GOOGLE;
            } else if (demoHkPackage.equals(processName)) {
                //demohk
                return MapVendor.DIDI;
            } else if (driverPackage.equals(processName)) {
                //driver
                return MapVendor.GOOGLE;
            } else if (demoGlobalPackage.equals(processName)) {
                //demoglobal
                return MapVendor.GOOGLE;
            } else if (driverAuPackage.equals(processName)) {
                return MapVendor.GOOGLE;
            } else if (processName.indexOf(didiGlobalKeyword) > 0) {
                return MapVendor.GOOGLE;
            } else if (shareTrackPackage.equals(processName)) {

                return MapVendor.DIDI;
            }

            // This default applies to any process not matched above: the caller's vendor, or DIDI
            // when it is null.
            return (vendor == null) ? MapVendor.DIDI : vendor;
        }

    public static boolean isMapTypeToggleOn() {
        return ApolloSdk.getToggle(mapTypeToggle).isOn();
    }


    /**
     * Returns "" when the toggle is off or when its params lack the key.
     */
    public static String getNaviFeature(){
        ApolloToggle toggle = ApolloSdk.getToggle(naviFeatureToggle);
        if(toggle.isOn()){
            return toggle.getParams().get(naviFeatureKey, "");
        }

        return "";
    }

    /**
     * This is false for a null context and for every process except the passenger one, where the
     * remote toggle decides.
     */
    public static boolean shouldShowGoogleTile(Context context) {

        if(null == context){
            return false;
        }

        String processName = "";
        if(null != context && null != context.getApplicationContext()){
            processName = SafeCollector.getProcessName(context.getApplicationContext());
        }
        if (processName.equals(psngerPackage)) {

            return ApolloSdk.getToggle(hawaiiGoogleTileToggle,true).isOn();
        }

        return false;
    }

}
