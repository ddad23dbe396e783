/*
 * Exercises grey styling of activities, which is seen as a hardware layer on the window's decor
 * view. init takes the app, a flag request, a flag store and a white list of activity class names.
 * The flag stored at init decides whether newly started pages are greyed, and the request's
 * outcome is written back to the store afterwards. hookActivity greys an already running page once
 * the flag is on. White-listed pages stay ungreyed in each case shown, and an empty white list
 * turns the feature off.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GreyStyleManagerTest {

    class WhitePageActivity : Activity()

    /**
     * In-memory flag store; setEnabled records whatever the request reported, so the tests can
     * read it back through flag.
     */
    private class Storage(var flag: Boolean) : GreyStyleFlagStorage {
        override fun isEnabled() = flag
        override fun setEnabled(enabled: Boolean) {
            flag = enabled
        }
    }

    /**
     * Answers synchronously, with success when on and failure otherwise, and counts how often it
     * was asked.
     */
    private class Request(private val on: Boolean) : GreyStyleFlagRequest {
        var calls = 0
        override fun request(cb: GreyStyleFlagRequest.Callback2) {
            calls++
            if (on) cb.onSuccess() else cb.onFailure()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val whitePages = listOf(WhitePageActivity::class.java.name)

    private fun <T : Activity> start(type: Class<T>) = Robolectric.buildActivity(type).setup().get()

    /**
     * Greying is observed only through the decor view's layer type.
     */
    private fun isGrey(activity: Activity) = activity.window.decorView.layerType == View.LAYER_TYPE_HARDWARE

    @Test
    fun storedFlagGreysNewPagesExceptWhitePagesAndTheRequestStoresTheNextFlag() {
        val storage = Storage(true)
        GreyStyleManager.init(app, Request(false), storage, whitePages)
        assertTrue(isGrey(start(Activity::class.java)))
        assertFalse(isGrey(start(WhitePageActivity::class.java)))
        // The page above was greyed from the flag read at init, even though the failing request
        // has since stored false.
        assertFalse(storage.flag)
    }

    @Test
    fun hookActivityGreysOnceTheRequestTurnedTheFlagOn() {
        val storage = Storage(false)
        GreyStyleManager.init(app, Request(true), storage, whitePages)
        val page = start(Activity::class.java)
        val whitePage = start(WhitePageActivity::class.java)
        // The request stored true during init, yet a page started afterwards follows the flag read
        // at init and stays ungreyed until it is hooked.
        assertFalse(isGrey(page))
        assertTrue(storage.flag)

        GreyStyleManager.hookActivity(page)
        GreyStyleManager.hookActivity(whitePage)
        assertTrue(isGrey(page))
        assertFalse(isGrey(whitePage))
    }

    @Test
    fun anEmptyWhiteListTurnsGreyStyleOff() {
        val request = Request(true)
        // With an empty white list no request is sent, and even a stored true flag greys nothing.
        GreyStyleManager.init(app, request, Storage(true), emptyList())
        assertEquals(0, request.calls)
        assertFalse(isGrey(start(Activity::class.java)))
    }
}
