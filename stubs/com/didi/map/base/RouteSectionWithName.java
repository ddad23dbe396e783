// Stand-in for the map SDK's named route section (outside SDK): type only; nothing here is called.
package com.didi.map.base;

public class RouteSectionWithName {
}
