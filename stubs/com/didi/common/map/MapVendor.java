// Stand-in for the map SDK's vendor enum (com.didi.common.map): the map providers the app can pick.
package com.didi.common.map;

public enum MapVendor {
    GOOGLE,
    DIDI,
    DMAP_ONLY,
    TENCENT
}
