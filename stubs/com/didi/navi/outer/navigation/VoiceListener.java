// Stand-in for the navigation engine's VoiceListener (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.navigation;

public interface VoiceListener {
}
