// Stand-in for the navigation engine's route search options (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.navigation;

public class RouteSearchOptions {
}
