// Stand-in for the navigation engine's component contract (outside SDK): type only; nothing here is called.
package com.didi.navi.outer;

public interface NavigationComponent {
}
