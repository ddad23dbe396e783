/*
 * Binds PrivilegeInfo items through PrivilegeViewHolder in a real RecyclerView and checks each
 * row's title, content and tags. In the content text the {n} braces are removed and the number is
 * coloured with a ForegroundColorSpan. Null content gives empty text, and an empty tag list gives
 * no TagViews. Rebinding a used row to the second item must clear what the first item left in it.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.broadorder.view.view.TagView
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivilegeViewHolderTest {

    @Test
    fun listShowsTitleHighlightedContentAndTags() {
        val adapter = MultiTypeAdapter()
        adapter.register(HookInfoBoom.PrivilegeInfo::class.java, PrivilegeViewHolder())
        adapter.items = listOf(
            HookInfoBoom.PrivilegeInfo("Priority", "Get {3} more orders", listOf(TagInfo("new"), TagInfo("hot"))),
            HookInfoBoom.PrivilegeInfo("Plain", null, emptyList())
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // A fixed 1080 by 1920 measure and layout makes the list create and bind a row for both
        // items.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)

        val rows = (0 until 2).map { (list.getChildViewHolder(list.getChildAt(it)) as PrivilegeViewHolder.ViewHolder).binding }
        assertEquals(listOf("Priority", "Plain"), rows.map { it.tvTitle.text.toString() })
        val content = rows[0].tvContent.text as Spanned
        assertEquals("Get 3 more orders", content.toString())
        val span = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        // The Long literal is turned into an Int so that it compares with the span's Int colour.
        assertEquals(0xFFFA6528.toInt(), span.foregroundColor)
        // The span covers only the number from between the braces: in "Get {3} more orders" it
        // runs over the 3 alone.
        assertEquals("3", content.subSequence(content.getSpanStart(span), content.getSpanEnd(span)).toString())
        assertEquals(listOf("new", "hot"), (0 until rows[0].tagFlowLayout.childCount).map { (rows[0].tagFlowLayout.getChildAt(it) as TagView).text.toString() })
        assertEquals("", rows[1].tvContent.text.toString())
        assertEquals(0, rows[1].tagFlowLayout.childCount)

        // The first row, recycled for the second item: no content, no tags left over.
        adapter.bindViewHolder(list.getChildViewHolder(rows[0].root), 1)
        assertEquals("", rows[0].tvContent.text.toString())
        assertEquals(0, rows[0].tagFlowLayout.childCount)
    }
}
