/*
 * Tracks which button key was clicked, and isExcluded reports every other key as blocked until
 * reset. Because -1 stands for none, setClicked(-1) acts like reset.
 */
package com.didi.sdk.business.core.broadorder.view.util;

/**
 * 按钮互斥：一个按钮被点击后，其它按钮的点击不再生效，直到 reset
 */
public class MutualExclusionLogic {
    private static final int NONE = -1;
    private int mClickedKey = NONE;

    public void reset() {
        mClickedKey = NONE;
    }

    public void setClicked(int key) {
        mClickedKey = key;
    }

    public boolean isExcluded(int key) {
        return mClickedKey != NONE && mClickedKey != key;
    }
}
