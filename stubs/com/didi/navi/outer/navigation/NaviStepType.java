// Stand-in for the navigation engine's step type (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.navigation;

public class NaviStepType {
}
