// Stand-in for the map SDK's navigator route callback (outside SDK): type only; nothing here is called.
package com.didi.map.route.callback;

public interface NavigatorRouteListener {
}
