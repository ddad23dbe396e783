// Stand-in for the cross-platform tracker's engine items (com.didi.crossplatform.track.model.EngineItem): an indicator is a named step that is tracked from start to end.
package com.didi.crossplatform.track.model;

public class EngineItem {

    public static class CommonIndicator {
        public final String name;

        public CommonIndicator(String name) {
            this.name = name;
        }
    }
}
