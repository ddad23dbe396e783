package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import com.didi.sdk.business.core.broadorder.view.view.TagView
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrivilegeViewHolderTest {

    @Test
    fun bindsTitleHighlightedContentAndTags() {
        val adapter = MultiTypeAdapter()
        adapter.register(HookInfoBoom.PrivilegeInfo::class.java, PrivilegeViewHolder())
        adapter.items = listOf(
            HookInfoBoom.PrivilegeInfo("Priority", "Get {3} more orders", listOf(TagInfo("new"), TagInfo("hot"))),
            HookInfoBoom.PrivilegeInfo("Plain", null, emptyList())
        )
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0)) as PrivilegeViewHolder.ViewHolder
        adapter.bindViewHolder(holder, 0)

        val binding = holder.binding
        assertEquals("Priority", binding.tvTitle.text.toString())
        val content = binding.tvContent.text as Spanned
        assertEquals("Get 3 more orders", content.toString())
        val span = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFFFA6528.toInt(), span.foregroundColor)
        assertEquals("3", content.subSequence(content.getSpanStart(span), content.getSpanEnd(span)).toString())
        assertEquals(listOf("new", "hot"), (0 until binding.tagFlowLayout.childCount).map { (binding.tagFlowLayout.getChildAt(it) as TagView).text.toString() })

        // The recycled row shows the second item: no content, no tags left over.
        adapter.bindViewHolder(holder, 1)
        assertEquals("", binding.tvContent.text.toString())
        assertEquals(0, binding.tagFlowLayout.childCount)
    }
}
