/*
 * Checks that the POI string codec writes each string as a two-byte length followed by its ASCII
 * bytes, and that a non-ASCII string and null are both written as a zero length with no bytes
 * after it.
 */
package com.didi.loc.business.locatepoi;

import static org.junit.Assert.*;

import org.junit.Test;

import java.nio.ByteBuffer;

public class PoiStringCodecTest {

    @Test
    public void lengthPrefixedAsciiOnly() {
        assertEquals(3, PoiStringCodec.stringLength("abc"));
        assertEquals(0, PoiStringCodec.stringLength(null));
        ByteBuffer buf = ByteBuffer.allocate(16);
        PoiStringCodec.writeLengthPrefixed("abc", buf);
        PoiStringCodec.writeLengthPrefixed("站点", buf);
        PoiStringCodec.writeLengthPrefixed(null, buf);
        buf.flip();
        // 9 bytes in all: 2 + 3 for "abc", then 2 each for the non-ASCII string and for null,
        // since neither writes any bytes after its length.
        assertEquals(9, buf.remaining());
        assertEquals(3, buf.getShort());
        assertEquals('a', buf.get());
        assertEquals('b', buf.get());
        assertEquals('c', buf.get());
        assertEquals(0, buf.getShort());
        assertEquals(0, buf.getShort());
    }
}
