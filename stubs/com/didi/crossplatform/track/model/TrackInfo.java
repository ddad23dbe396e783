// Stand-in for the cross-platform tracker's module description (com.didi.crossplatform.track.model.TrackInfo).
package com.didi.crossplatform.track.model;

public class TrackInfo {
    public String type;
    public String version;
    public String moduleName;
    public String moduleVersion;
    public String resource;
}
