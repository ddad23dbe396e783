// Stand-in for the map renderer's overlay options (outside SDK): type only; nothing here is called.
package com.didi.map.outer.model;

public class OverlayOptions {
}
