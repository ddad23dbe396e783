/*
 * Lays out adapter-built children from left to right with a 6dp gap and starts a new row when the
 * next child would pass the available width. Measuring and layout both use placeChildren, once to
 * size the layout and again to position the children, so the two passes break rows in the same
 * places. setAdapter must come before setTags, because tags given without an adapter add no views.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 流式标签布局：每个标签由 adapter 创建并绑定成一个子 view，子 view 按行排列，放不下时换行
 */
open class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface ITagFlowAdapter {
        fun onCreateView(parent: ViewGroup): View

        fun onBind(itemView: View, tag: ITag)
    }

    private var tagAdapter: ITagFlowAdapter? = null

    /**
     * Both the horizontal and the vertical spacing, in px; at density 3.0 it is 18.
     */
    private val gap = (6 * resources.displayMetrics.density).toInt()

    fun setAdapter(adapter: ITagFlowAdapter) {
        tagAdapter = adapter
    }

    /**
     * Replaces the shown tags; null or an empty list leaves the layout empty.
     */
    fun setTags(tags: List<ITag>?) {
        // Old views are removed even when no adapter is set, so setTags always clears the layout
        // first.
        removeAllViews()
        val adapter = tagAdapter ?: return
        tags?.forEach { tag ->
            val itemView = adapter.onCreateView(this)
            adapter.onBind(itemView, tag)
            addView(itemView)
        }
    }

    open fun findCachedView(id: Int): View? = findViewById(id)

    open fun clearCache() {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        }
        // An unspecified width puts every child on one row; otherwise the row limit is the given
        // size minus horizontal padding.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val (width, height) = placeChildren(maxWidth, false)
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Positions the children within the width actually assigned, minus padding.
        placeChildren(r - l - paddingLeft - paddingRight, true)
    }

    /** Walks the children row by row; returns the used width and height. */
    private fun placeChildren(maxWidth: Int, layout: Boolean): Pair<Int, Int> {
        var x = 0
        var y = 0
        var rowHeight = 0
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // The x > 0 check puts a child wider than maxWidth alone on a row instead of adding an
            // empty row. Example: with maxWidth 100 and gap 6, a second child of width 50 needs 56
            // + 50 = 106 > 100, so it wraps.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            if (layout) {
                child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            }
            // Measured before the gap is added, so the used width has no trailing gap.
            usedWidth = maxOf(usedWidth, x + child.measuredWidth)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
            x += child.measuredWidth + gap
        }
        // With no visible children both values are 0, so the layout measures to its padding alone.
        return usedWidth to y + rowHeight
    }
}
