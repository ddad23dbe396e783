// Stand-in for the map renderer's traffic segment of a drawn route (outside SDK): type only; nothing here is called.
package com.didi.map.outer.model;

public class TrafficSegment {
}
