/*
 * Contract for mutually comparable items carrying a score, a settable index, ratio, scale, offset
 * and an on/off state.
 */
package com.didi.sdk.map.common.base.internal.rank;

public interface RankedItem extends Comparable<RankedItem> {
    /**
     * Two values for setState; the interface does not reject other ints.
     */
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    double getScore();

    void reset();

    float getRatio();

    int getIndex();

    void setIndex(int index);

    void setState(int state);

    float getScale();

    double getOffset();
}
