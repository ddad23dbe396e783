// Stand-in for the navigation engine's route listener (outside SDK): type only; nothing here is called.
package com.didi.navi.outer;

public interface RouteNavListener {
}
