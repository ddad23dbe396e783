/*
 * A small tag label styled in code: 11sp orange text on a light rounded background with 6dp by 2dp
 * padding. Its text is set by bind.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.TextView
import com.didi.sdk.tools.widgets.tag.ITag

/**
 * 标签：圆角底色上显示标签文字
 */
class TagView(context: Context) : TextView(context) {

    init {
        val density = resources.displayMetrics.density
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        setTextColor(Color.parseColor("#FA6528"))
        // Pixel sizes come from density. At density 3, for example, the padding is 18px left and
        // right and 6px top and bottom.
        setPadding((6 * density).toInt(), (2 * density).toInt(), (6 * density).toInt(), (2 * density).toInt())
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF1EB"))
            cornerRadius = 4 * density
        }
    }

    fun bind(tag: ITag) {
        text = tag.text
    }
}
