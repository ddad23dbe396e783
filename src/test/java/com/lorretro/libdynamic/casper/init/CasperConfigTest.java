/*
 * Checks that CasperConfig.build returns a new config that shares its feed-extension map and HTTP
 * delegate with the original. A later setCasperHost on the original leaves the copy's host
 * unchanged.
 */
package com.lorretro.libdynamic.casper.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.lorretro.libdynamic.net.DynamicNet;

import org.junit.Test;

public class CasperConfigTest {

    @Test
    public void buildIsShallowCopy() {
        DynamicNet.CasperHttpDelegate delegate = new DynamicNet.CasperHttpDelegate() { };
        CasperConfig config = new CasperConfig("https://casper.example", new java.util.HashMap<>(), delegate);
        CasperConfig copy = config.build();
        assertNotSame(config, copy);
        assertEquals("https://casper.example", copy.getCasperHost());
        assertSame(delegate, copy.getCasperHttpDelegate());
        // A put on the original's map shows up in the copy, so the map is shared, not copied.
        config.getCasperFeedExtensions().put("k", 1);
        assertEquals(1, copy.getCasperFeedExtensions().get("k"));
        config.setCasperHost("other");
        assertEquals("https://casper.example", copy.getCasperHost());
    }
}
