/*
 * A plain square view serves as a pickup pin. playAnimation moves it up by its own minimum height
 * and back down, then tells an optional listener that it has finished.
 */
package com.didi.sdk.map.mappoiselect.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * 上车点大头针，跳动动画结束后通知监听者
 */
public class DepartureMarkerView extends View {

    /**
     * Time for the whole up-and-down jump, in milliseconds.
     */
    private static final long JUMP_DURATION = 300;

    public interface AnimationListener {
        void onAnimationEnd();
    }

    public DepartureMarkerView(Context context) {
        super(context);
        // A plain solid pin: orange, 16dp square.
        setBackgroundColor(0xFFFF7F41);
        // For example, at density 2.0 this gives 32 px; the int cast drops any fraction.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时取自身 16dp 大小，而不是父布局给的全部空间
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void playAnimation(final AnimationListener listener) {
        // The keyframes 0, -height, 0 lift the view by one pin height and bring it back; at
        // density 3.0 it rises 48 px.
        ObjectAnimator jump = ObjectAnimator.ofFloat(this, "translationY", 0f, -getMinimumHeight(), 0f);
        jump.setDuration(JUMP_DURATION);
        jump.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null listener is allowed, and the animation still plays.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        jump.start();
    }
}
