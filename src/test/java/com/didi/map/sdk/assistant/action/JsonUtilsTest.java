/*
 * Checks that fromJson2 fills a plain class's fields from JSON text by key name, converting the
 * number into an int, and returns null, not an exception, for null or empty text.
 */
package com.didi.map.sdk.assistant.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JsonUtilsTest {

    /**
     * The field names match the JSON keys exactly.
     */
    static class Cmd {
        String action;
        int volume;
    }

    @Test
    public void fromJson2ParsesAndGivesNullForNoText() {
        Cmd cmd = JsonUtils.fromJson2("{\"action\":\"navi_voice_max\",\"volume\":7}", Cmd.class);
        assertEquals("navi_voice_max", cmd.action);
        assertEquals(7, cmd.volume);
        assertNull(JsonUtils.fromJson2(null, Cmd.class));
        assertNull(JsonUtils.fromJson2("", Cmd.class));
    }
}
