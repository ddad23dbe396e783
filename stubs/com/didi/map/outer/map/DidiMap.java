// Stand-in for the map renderer's DidiMap (outside SDK): type only; RouteOverlay names its MapListener.
package com.didi.map.outer.map;

public class DidiMap {

    public interface MapListener {
    }
}
