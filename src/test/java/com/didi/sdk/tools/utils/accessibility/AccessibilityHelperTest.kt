/*
 * Checks that configuring accessibility with a list of disabled views affects only those views.
 * The listed button becomes not important for accessibility and gets a wrapping delegate. It
 * refuses an accessibility click without running its click listener. An unlisted button still has
 * no delegate.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccessibilityHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun hidesTheGivenViewsFromAccessibilityServices() {
        var clicks = 0
        val grab = Button(app).apply { setOnClickListener { clicks++ } }
        val other = Button(app)
        AccessibilityHelper.configAccessibility(AccessibilityHelper.AccessibilityConfig.build { disabledViews = listOf(grab) })

        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, grab.importantForAccessibility)
        assertTrue(grab.accessibilityDelegate is AccessibilityDelegateWrapper)
        // A click routed through the wrapped delegate must return false and leave the click
        // counter at zero.
        assertFalse(grab.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null))
        assertEquals(0, clicks)
        assertNull(other.accessibilityDelegate)
    }

}
