package com.didi.loc.business.locatepoi;

import java.nio.ByteBuffer;

public class PoiStringCodec {
    /**
     * Counts chars, not encoded bytes; lengths above 32767 wrap when cast to short.
     */
    static short stringLength(String str) {
        if (str == null || 0 == str.length()) {
            return (short) 0;
        }
        return (short) str.length();
    }

    // Writes a short length followed by the UTF-8 bytes; only single-byte (ASCII) strings are written, others get length 0.
    static void writeLengthPrefixed(String str, ByteBuffer byteBuffer) {
        byte[] bArr = null;
        if (str == null || 0 == str.length()) {
            byteBuffer.putShort((short) 0);
            return;
        }
        try {
            bArr = str.getBytes("UTF-8");
        } catch (Exception e) {
        }
        // bArr stays null if encoding threw; both cases write length 0.
        if (bArr == null || bArr.length != str.length()) {
            byteBuffer.putShort((short) 0);
        } else {
            // For example, "abc" takes five bytes: short 3, then three bytes.
            byteBuffer.putShort((short) str.length()).put(bArr);
        }
    }
}
