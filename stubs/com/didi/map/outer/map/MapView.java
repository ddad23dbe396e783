// Stand-in for the map renderer's MapView (outside SDK): type only; nothing here is called.
package com.didi.map.outer.map;

public class MapView {
}
