/*
 * Callback with two onStations overloads, taking either an int or a ReverseStationsInfo.
 */
package com.didi.loc.business.locatepoi;

import com.sdk.poibase.model.poi.ReverseStationsInfo;

public interface PoiStationsCallback {
    void onStations(int i);

    void onStations(ReverseStationsInfo reverseStationsInfo);
}
