/*
 * Maps integer type codes to fixed size values, with a minimum and a default size exposed
 * separately. The codes and sizes are fixed in the code, with no lookup table or outside
 * configuration.
 */
package com.didi.sdk.map.common.base.util;

public class SizeConfig {

    /**
     * Codes 1 to 10 are consecutive; 11 to 14 are not defined; TYPE_15 is 15 and TYPE_16 is 16.
     */
    public static final int TYPE_1 = 0x01;
    public static final int TYPE_2 = 0x02;
    public static final int TYPE_3 = 0x03;
    public static final int TYPE_4 = 0x04;
    public static final int TYPE_5 = 0x05;
    public static final int TYPE_6 = 0x06;
    public static final int TYPE_7 = 0x07;
    public static final int TYPE_8 = 0x08;
    public static final int TYPE_9 = 0x09;
    public static final int TYPE_10 = 0x0a;
    public static final int TYPE_15 = 0x0f;
    public static final int TYPE_16 = 0x10;

    private static final int SIZE_85 = 85;
    private static final int SIZE_90 = 90;
    private static final int SIZE_100 = 100;
    private static final int SIZE_95 = 95;
    /**
     * Holds the same value as SIZE_95, so TYPE_4 and TYPE_5 give equal sizes.
     */
    private static final int SIZE_95_TYPE_5 = 95;
    private static final int SIZE_75 = 75;
    private static final int SIZE_70 = 70;
    private static final int SIZE_65 = 65;
    private static final int SIZE_60 = 60;
    private static final int SIZE_74 = 74;
    private static final int SIZE_73 = 73;
    private static final int MIN_SIZE = 30;
    private static final int DEFAULT_SIZE = 120;
    private static final int SIZE_68 = 68;

    /**
     * Example: TYPE_9 gives 73 and TYPE_10 gives 74, the reverse of their constant order.
     */
    public static int getSizeForType(int type) {
        switch (type) {
            case TYPE_1:
                return SIZE_85;
            case TYPE_2:
                return SIZE_90;
            case TYPE_3:
                return SIZE_100;
            case TYPE_4:
                return SIZE_95;
            case TYPE_5:
                return SIZE_95_TYPE_5;
            case TYPE_6:
                return SIZE_75;
            case TYPE_7:
                return SIZE_70;
            case TYPE_8:
                return SIZE_65;
            case TYPE_9:
                return SIZE_73;
            case TYPE_10:
                return SIZE_74;
            case TYPE_15:
                return SIZE_60;
            case TYPE_16:
                return SIZE_68;
            default:
                // Unknown codes, including 11 to 14, return 0, not MIN_SIZE or DEFAULT_SIZE;
                // callers must handle 0 themselves.
                return 0;
        }
    }

    /**
     * Returns 30, separate from the per-type sizes and never applied by getSizeForType.
     */
    public static int getMinSize() {
        return MIN_SIZE;
    }

    /**
     * Returns 120, larger than any per-type size, and getSizeForType never falls back to it.
     */
    public static int getDefaultSize() {
        return DEFAULT_SIZE;
    }
}
