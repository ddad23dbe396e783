// Stand-in for the navigation engine's route result (outside SDK): type only; nothing here is called.
package com.didi.navi.outer.json;

public class JsonRouteResult {
}
