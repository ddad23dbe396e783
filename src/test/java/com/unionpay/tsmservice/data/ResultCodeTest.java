/*
 * Pins how ResultCode maps raw codes to short codes, for internal codes and third-party codes.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultCodeTest {

    @Test
    public void internalCodesToShortCodes() {
        assertEquals("00000", ResultCode.toShortCode(null));
        assertEquals("00000", ResultCode.toShortCode(""));
        // An all-zero code maps to an empty string, unlike null or empty input, which get the
        // default code.
        assertEquals("", ResultCode.toShortCode("0000"));
        assertEquals("00001", ResultCode.toShortCode("10001"));
        assertEquals("00049", ResultCode.toShortCode("10046"));
        // A code with no table entry keeps its text behind a prefix: 9999 becomes 19999 and, for
        // third-party codes, E01 becomes 2E01.
        assertEquals("19999", ResultCode.toShortCode("9999"));
    }

    @Test
    public void thirdPartyCodesToShortCodes() {
        assertEquals("20000", ResultCode.toThirdPartyCode(null));
        assertEquals("20000", ResultCode.toThirdPartyCode(""));
        assertEquals("", ResultCode.toThirdPartyCode("000000"));
        assertEquals("20044", ResultCode.toThirdPartyCode("third_party_sdk_0002"));
        assertEquals("2E01", ResultCode.toThirdPartyCode("E01"));
    }
}
