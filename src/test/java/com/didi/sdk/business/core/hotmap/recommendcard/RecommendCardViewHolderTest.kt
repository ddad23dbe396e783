/*
 * Robolectric tests of the recommend list adapter's cards. Each test wraps plain data objects in
 * Item and hands them to the adapter. It then forces a measure and layout of a RecyclerView that
 * sits in a real activity, and inspects the card views that come out. Clicks routed through the
 * adapter's listener are collected in clicks. Tracking events are counted before and after each
 * action, so only the difference is asserted. The second test rebinds the one card view with new
 * data to check that a card clears whatever the previous item had set.
 */
package com.didi.sdk.business.core.hotmap.recommendcard

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.track.RecommendTracker
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendCardViewHolderTest {

    /**
     * Wraps any value as an item, so a test can feed data of any type, including a string that is
     * not a card at all.
     */
    private class Item(override val data: Any?) : KFPanelInfo.IMultiItemType

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds every poi passed to onItemClick, in click order. JUnit builds a new test instance per
     * test method, so the list starts empty in each test.
     */
    private val clicks = mutableListOf<MapServiceProvider.PoiInfo>()
    private val adapter = RecommendListAdapter(object : RecommendListAdapter.OnRecommendListListener {
        override fun onItemClick(poi: MapServiceProvider.PoiInfo, extra: Any?) {
            clicks += poi
        }
    })

    /**
     * The list is attached through setContentView, so it has a window and is laid out as it would
     * be on screen.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val list = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
    }

    /** Shows the items in the list as the panel does; returns the cards it laid out. */
    private fun show(vararg data: Any?): List<View> {
        adapter.items = data.map { Item(it) }
        // RecyclerView creates and binds its children during layout. Without this fixed 1080x1920
        // pass, childCount would still be zero right after the items change.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // With a vertical LinearLayoutManager and all items fitting, children come back in adapter
        // order. That lets callers destructure them as first and second card.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The events may already include ones logged earlier in the run, so tests take a count first
     * and assert only the increase.
     */
    private fun events(id: String) = OmegaSDK.getEvents().count { it.eventId == id }

    @Test
    fun bindsTheCardAndGoesThereOnClick() {
        val exposures = events(RecommendTracker.EVENT_CARD_EXPOSURE)
        val clickEvents = events(RecommendTracker.EVENT_CARD_CLICK)
        val tag = RecommendTag(bgColor = "#112233", text = "RF", textColor = "#445566", highlightText = "x2", guideUrl = "https://example.com/guide")
        // The first item has a tag, labels and coordinates. The second has only a title and
        // coordinates, so its other parts take the constructor defaults.
        val (card, other) = show(
            RecommendListResponse.RecommendItem("Station", "1.2km", tag, listOf("a", "b"), 30.5, 114.2),
            RecommendListResponse.RecommendItem("Depot", lat = 31.0, lng = 115.0))
        assertEquals("Depot", other.findViewById<TextView>(R.id.tv_title).text.toString())

        assertEquals("Station", card.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("1.2km", card.findViewById<TextView>(R.id.tv_distance_desc).text.toString())
        val rfTag = card.findViewById<View>(R.id.layout_rf_tag)
        assertEquals(View.VISIBLE, rfTag.visibility)
        // The tag background is a GradientDrawable whose two color stops are both set to bgColor,
        // giving a solid fill.
        assertEquals(List(2) { Color.parseColor("#112233") }, (rfTag.background as GradientDrawable).colors!!.toList())
        assertEquals(Color.parseColor("#445566"), card.findViewById<TextView>(R.id.tv_rf_text).currentTextColor)
        // The highlight text color comes from the color resource, not from any field of the tag.
        assertEquals(app.getColor(R.color.color_ff00a0), card.findViewById<TextView>(R.id.tv_rf_highlight_text).currentTextColor)
        val labels = card.findViewById<LinearLayout>(R.id.ll_labels)
        assertEquals(2, labels.childCount)
        // The second label starts strictly right of where the first ends, so the labels are laid
        // out with a gap between them.
        assertTrue(labels.getChildAt(1).left > labels.getChildAt(0).right)
        // One exposure event is logged per bound card, so two cards add exactly 2.
        assertEquals(exposures + 2, events(RecommendTracker.EVENT_CARD_EXPOSURE))

        card.findViewById<View>(R.id.tv_navi_btn).performClick()
        other.findViewById<View>(R.id.tv_navi_btn).performClick()
        // Each navigation button click passes a PoiInfo built from its item's lat, lng and title,
        // in the order the buttons were clicked.
        assertEquals(listOf(Triple(30.5, 114.2, "Station"), Triple(31.0, 115.0, "Depot")), clicks.map { Triple(it.lat, it.lng, it.title) })
        assertEquals(clickEvents + 2, events(RecommendTracker.EVENT_CARD_CLICK))

        val guide = card.findViewById<View>(R.id.iv_rf_guide_icon)
        assertEquals(View.VISIBLE, guide.visibility)
        guide.performClick()
        // The guide icon click starts an ACTION_VIEW intent carrying guideUrl. It is read from the
        // application's shadow, because that is where the started activity is recorded.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/guide", opened.dataString)

        // A new adapter, then the list leaves the screen.
        list.adapter = RecommendListAdapter(null)
        (list.parent as ViewGroup).removeView(list)
    }

    @Test
    fun hidesWhatTheItemLacksAndForgetsTheOldTarget() {
        val guided = RecommendListResponse.RecommendItem("B", tag = RecommendTag(guideUrl = "https://example.com/g"))
        val noGuide = RecommendListResponse.RecommendItem("A", tag = RecommendTag(text = "RF"))
        // With a single item each time, RecyclerView reuses the same card view, so the second show
        // binds new data onto the old view.
        val first = show(guided).single()
        val rebound = show(noGuide).single()
        assertEquals(first, rebound)
        assertEquals(View.VISIBLE, rebound.findViewById<View>(R.id.layout_rf_tag).visibility)
        // The previous binding showed the guide icon, but this item has no guideUrl, so the bind
        // must hide the icon again.
        assertEquals(View.GONE, rebound.findViewById<View>(R.id.iv_rf_guide_icon).visibility)

        // Data that is not a RecommendItem still binds, as an empty card: blank title, with the
        // tag and labels gone.
        val card = show("not a card").single()
        assertEquals(rebound, card)
        assertEquals("", card.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.layout_rf_tag).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.ll_labels).visibility)
        card.findViewById<View>(R.id.tv_navi_btn).performClick()
        // Clicking the empty card calls no listener. Nothing else was clicked in this test, so
        // clicks stays empty.
        assertEquals(emptyList<MapServiceProvider.PoiInfo>(), clicks)
    }
}
