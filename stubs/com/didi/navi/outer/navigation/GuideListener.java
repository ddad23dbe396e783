// Stand-in for the navigation engine's GuideListener (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.navigation;

public interface GuideListener {
}
