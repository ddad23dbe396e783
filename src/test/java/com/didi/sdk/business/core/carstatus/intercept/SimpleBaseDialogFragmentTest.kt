/*
 * Shows a SimpleBaseDialogFragment in a Robolectric FragmentActivity and checks how its
 * DialogConfig shapes the dialog window and back handling. A CENTER config with size, dim and a
 * back listener gives a centred window with the center animation, the given size, dim behind and
 * outside-touch cancel. Back then goes to the listener and the dialog stays up. With no config,
 * the window sits at the bottom, wraps its content, uses the bottom animation, ignores outside
 * touches and closes on back.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.app.Dialog
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.view.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SimpleBaseDialogFragmentTest {

    private fun show(fragment: SimpleBaseDialogFragment): Dialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment.show(activity.supportFragmentManager, "dialog")
        // show only commits a fragment transaction, so the main looper is drained for the dialog
        // to be created and shown.
        shadowOf(Looper.getMainLooper()).idle()
        // dialog is null until the fragment has created it, so this is only safe after the looper
        // has run.
        return fragment.dialog!!
    }

    private fun pressBack(dialog: Dialog) {
        // Both down and up are sent because a dialog acts on back when the key is released.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun centerConfigStylesTheWindowAndBackGoesToTheListener() {
        var backs = 0
        val fragment = SimpleBaseDialogFragment()
        fragment.setConfig(SimpleBaseDialogFragment.DialogConfig.build {
            dimAmount = 0.6f
            isCanceledOnTouchOutside = true
            dialogDirection = SimpleBaseDialogFragment.DialogConfig.DialogDirection.CENTER
            width = 300
            height = 200
            // The listener counts presses and returns true, and the dialog is then expected to
            // stay showing after back.
            backListener = { backs++; true }
        })
        val dialog = show(fragment)
        assertEquals(com.didi.sdk.tools.widgets.R.style.KfDialog, fragment.theme)
        val attrs = dialog.window!!.attributes
        assertEquals(0.6f, attrs.dimAmount, 0f)
        // A dim amount takes effect only with FLAG_DIM_BEHIND set, so the flag is checked as well
        // as the value.
        assertTrue(attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        assertEquals(Gravity.CENTER, attrs.gravity)
        assertEquals(R.style.HHCenterNoticeDialogAnimStyle, attrs.windowAnimations)
        assertEquals(300 to 200, attrs.width to attrs.height)
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside)

        pressBack(dialog)
        assertEquals(1, backs)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun defaultConfigIsAWrappedBottomDialogThatBackCloses() {
        val dialog = show(SimpleBaseDialogFragment())
        val attrs = dialog.window!!.attributes
        assertEquals(Gravity.BOTTOM, attrs.gravity)
        assertEquals(R.style.HHBottomDialogAnimStyle, attrs.windowAnimations)
        assertEquals(WRAP_CONTENT to WRAP_CONTENT, attrs.width to attrs.height)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)

        pressBack(dialog)
        assertFalse(dialog.isShowing)
    }
}
