// Stand-in for the map core's geographic point (outside SDK): type only; nothing here is called.
package com.didi.map.core.point;

public class GeoPoint {
}
