/*
 * A vertical, centred pair of TextViews, a main label above a sub-message, built in code rather
 * than inflated. setState stores any int, but enables the button only for STATE_ENABLED. getState
 * returns the stored value, so callers can tell the other states apart.
 */
package com.didi.sdk.business.core.broadorder.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 播单按钮：主文案和一行副文案
 */
public class BroadOrderButton extends LinearLayout {
    /** 可点击 */
    public static final int STATE_ENABLED = 2;

    private final TextView mTextView;
    private final TextView mSubMsgView;
    private int mState;

    public BroadOrderButton(Context context) {
        this(context, null);
    }

    public BroadOrderButton(Context context, AttributeSet attrs) {
        // Layout inflation uses the two-argument constructor, and the one-argument form passes
        // null attrs to it.
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTextView = new TextView(context);
        mSubMsgView = new TextView(context);
        // The order of the addView calls puts the main text above the sub-message.
        addView(mTextView);
        addView(mSubMsgView);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    public void setSubMsg(CharSequence msg) {
        mSubMsgView.setText(msg);
    }

    public void setSubMsgVisible(int visibility) {
        mSubMsgView.setVisibility(visibility);
    }

    public int getSubMsgVisibility() {
        return mSubMsgView.getVisibility();
    }

    public void setState(int state) {
        mState = state;
        // Any state other than 2 disables the layout. For example, setState(1) stores 1 and calls
        // setEnabled(false).
        setEnabled(state == STATE_ENABLED);
    }

    public int getState() {
        return mState;
    }
}
