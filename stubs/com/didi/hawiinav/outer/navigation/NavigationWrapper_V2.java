// Stand-in for the navigation engine's facade (TrafficParser only hands it on) (outside SDK): type only; nothing here is called.
package com.didi.hawiinav.outer.navigation;

public class NavigationWrapper_V2 {
}
