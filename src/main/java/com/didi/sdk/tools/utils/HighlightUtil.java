/*
 * Builds styled text by scanning brace pairs from left to right. Plain runs are appended
 * unchanged, and the text inside each pair gets color, dp size and optional bold spans.
 */
package com.didi.sdk.tools.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 高亮文本：文本中用 {} 括起的部分以给定字号(dp)、颜色、粗细显示，括号本身去掉
 */
public final class HighlightUtil {

    private HighlightUtil() {
    }

    public static CharSequence highlight(String text, int size, int color, boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null text yields an empty builder, not null.
        if (text == null) {
            return builder;
        }
        int from = 0;
        while (from < text.length()) {
            int start = text.indexOf('{', from);
            // A '{' with no later '}' is kept, with the rest of the text, as plain text.
            int end = start < 0 ? -1 : text.indexOf('}', start + 1);
            if (end < 0) {
                builder.append(text, from, text.length());
                break;
            }
            builder.append(text, from, start);
            int spanStart = builder.length();
            // For example "a{b}c" becomes "abc" with the spans on "b" only. Braces do not nest: in
            // "{a{b}c}" the span covers "a{b" and "c}" stays plain.
            builder.append(text, start + 1, end);
            int spanEnd = builder.length();
            builder.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes size count in dp rather than px.
            builder.setSpan(new AbsoluteSizeSpan(size, true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = end + 1;
        }
        return builder;
    }
}
