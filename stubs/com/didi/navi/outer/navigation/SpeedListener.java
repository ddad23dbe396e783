// Stand-in for the navigation engine's SpeedListener (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.navigation;

public interface SpeedListener {
}
