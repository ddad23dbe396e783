/*
 * Maps a preset padding mode number to a fixed padding value and exposes fixed minimum and maximum
 * bounds. Everything is a compile-time constant, so every call returns the same result for the
 * same input.
 */
package com.didi.sdk.map.mappoiselect.util;

/**
 * 地图可用区域四边内边距配置值
 */
public class MapPadding {

    // 最小，最大Padding值
    private static final int PADDING_MIN = 30;
    /**
     * Every value in the mode table lies between these bounds, from 65 to 100, but nothing here
     * checks a value against them.
     */
    private static final int PADDING_MAX = 120;

    // 预设Padding模式
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
    public static final int MODE_8 = 8;
    public static final int MODE_9 = 9;
    public static final int MODE_10 = 10;

    // 计算好的Padding值
    private static final int PADDING_100 = 100;
    /**
     * Both 95 constants hold the same value, so modes 4 and 5 give equal padding.
     */
    private static final int PADDING_95A = 95;
    private static final int PADDING_95B = 95;
    private static final int PADDING_90 = 90;
    private static final int PADDING_85 = 85;
    private static final int PADDING_75 = 75;
    private static final int PADDING_74 = 74;
    private static final int PADDING_73 = 73;
    private static final int PADDING_70 = 70;
    private static final int PADDING_65 = 65;

    /**
     * 最小Padding值
     */
    public static int getMinPadding() {
        return PADDING_MIN;
    }

    /**
     * 最大Padding值
     */
    public static int getMaxPadding() {
        return PADDING_MAX;
    }

    /**
     * 指定模式下的Padding值
     */
    public static int getPaddingForMode(int mapPaddingMode) {
        // Each mode from 1 to 10 maps to one constant; for example, MODE_3 gives 100 and MODE_9
        // gives 73.
        switch (mapPaddingMode) {
            case MODE_1:
                return PADDING_85;
            case MODE_2:
                return PADDING_90;
            case MODE_3:
                return PADDING_100;
            case MODE_4:
                return PADDING_95A;
            case MODE_5:
                return PADDING_95B;
            case MODE_6:
                return PADDING_75;
            case MODE_7:
                return PADDING_70;
            case MODE_8:
                return PADDING_65;
            case MODE_9:
                return PADDING_73;
            case MODE_10:
                return PADDING_74;
        }
        // Any other mode, including 0 or a negative number, returns 0, which is below
        // getMinPadding's 30.
        return 0;
    }
}
