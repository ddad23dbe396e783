// Stand-in for the map SDK's navigator state callback (outside SDK): type only; nothing here is called.
package com.didi.map.route.callback;

public interface NavigatorStateListener {
}
