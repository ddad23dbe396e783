// Stand-in for the navigation engine's route search result (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.navigation;

public class RouteSearchResult {
}
