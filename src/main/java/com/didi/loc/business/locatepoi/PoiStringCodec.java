package com.didi.loc.business.locatepoi;

import java.nio.ByteBuffer;

public class PoiStringCodec {
    /**
     * Counts chars, not encoded bytes; lengths above 32767 wrap when cast to short.
     */
    static short stringLength(String value) {
        if (value == null || 0 == value.length()) {
            return 0;
        }
        return (short) value.length();
    }

    // Writes a short length followed by the UTF-8 bytes; only single-byte (ASCII) strings are written, others get length 0.
    static void writeLengthPrefixed(String value, ByteBuffer byteBuffer) {
        byte[] bytes = null;
        if (value == null || 0 == value.length()) {
            byteBuffer.putShort((short) 0);
            return;
        }
        try {
            bytes = value.getBytes("UTF-8");
        } catch (Exception e) {
        }
        // bytes stays null if encoding threw; both cases write length 0.
        if (bytes == null || bytes.length != value.length()) {
            byteBuffer.putShort((short) 0);
        } else {
            // For example, "abc" takes five bytes: short 3, then three bytes.
            byteBuffer.putShort((short) value.length()).put(bytes);
        }
    }
}
