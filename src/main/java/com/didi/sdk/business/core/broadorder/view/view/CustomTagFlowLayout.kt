/*
 * Renders each tag as a TagView through an adapter set in the constructor, and memoizes
 * findViewById lookups by id until clearCache empties the cache.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagFlowLayout : TagFlowLayout {

    /**
     * Maps a view id to the view found for it; only non-null lookups are stored.
     */
    val viewCache = mutableMapOf<Int, View>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setAdapter(object : TagFlowLayout.ITagFlowAdapter {
            override fun onCreateView(parent: ViewGroup): View {
                return TagView(parent.context)
            }

            override fun onBind(itemView: View, tag: ITag) {
                // Views not of type TagView are left unbound.
                if (itemView is TagView) itemView.bind(tag)
            }
        })
    }

    // Keyboard cluster navigation always stays on this layout
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View = this

    override fun findCachedView(id: Int): View? {
        // A missing id is not cached, so each call for it searches the hierarchy again.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun clearCache() {
        viewCache.clear()
    }
}
