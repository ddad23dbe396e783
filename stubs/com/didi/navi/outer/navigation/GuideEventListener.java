// Stand-in for the navigation engine's GuideEventListener (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.navigation;

public interface GuideEventListener {
}
