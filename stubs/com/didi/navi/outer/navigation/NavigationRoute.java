// Stand-in for the navigation engine's route (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.navigation;

public class NavigationRoute {
}
