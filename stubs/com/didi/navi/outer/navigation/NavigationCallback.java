// Stand-in for the navigation engine's NavigationCallback (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.navigation;

public interface NavigationCallback {
}
