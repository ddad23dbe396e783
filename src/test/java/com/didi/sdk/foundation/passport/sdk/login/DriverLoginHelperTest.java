/*
 * Robolectric tests of DriverLoginHelper as a front to LoginStore. The first test writes login
 * fields through the helper and reads them back from the store. The second opens login pages from
 * a host activity, then builds OneLoginActivity from each started intent, which makes the page
 * report to the listeners registered through the helper. The second test also checks how the page
 * is started when no context is given.
 */
package com.didi.sdk.foundation.passport.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriverLoginHelperTest {

    /**
     * The store the helper writes to. Tests read it directly to see what the helper actually
     * stored.
     */
    private final LoginStore store = LoginStore.getInstance();

    @Test
    public void loginDataIsWrittenReadAndCleared() {
        DriverLoginHelper.setTicket("ticket-9");
        DriverLoginHelper.setUserId(9L);
        DriverLoginHelper.setLoginMode(2);
        // With a ticket, user id and mode set, the helper reports logged in and mode 2.
        assertTrue(DriverLoginHelper.isLoggedIn());
        assertEquals(2, DriverLoginHelper.getLoginMode());
        assertTrue(DriverLoginHelper.isLoginMode(2));
        assertFalse(DriverLoginHelper.isLoginMode(1));
        assertEquals(9L, store.getUserId());

        DriverLoginHelper.setPhone("13800000000");
        // An empty phone number is ignored, and the store keeps the previous one.
        DriverLoginHelper.setPhone("");
        assertEquals("13800000000", store.getPhone());
        DriverLoginHelper.setAccount("driver-a");
        // An empty account is skipped here, while a non-empty one below replaces the stored
        // account.
        DriverLoginHelper.setAccountIfNotEmpty("");
        assertEquals("driver-a", store.getAccount());
        DriverLoginHelper.setAccountIfNotEmpty("driver-b");
        assertEquals("driver-b", store.getAccount());

        // clearLoginCache nulls the account and phone. exitLogin then ends the logged-in state and
        // resets the user id to 0.
        DriverLoginHelper.clearLoginCache();
        assertNull(store.getAccount());
        assertNull(store.getPhone());
        DriverLoginHelper.exitLogin();
        assertFalse(DriverLoginHelper.isLoggedIn());
        assertEquals(0L, store.getUserId());
    }

    @Test
    public void pagesOpenTheLoginActivityAndReportBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(host);

        // The request code passes through unchanged to startActivityForResult, and the target
        // class is the one getLoginActivityName names.
        DriverLoginHelper.startLoginForResult(host, 7);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(7, forResult.requestCode);
        assertEquals(DriverLoginHelper.getLoginActivityName(), forResult.intent.getComponent().getClassName());

        final List<String> seen = new ArrayList<>();
        DriverLoginHelper.addLoginListener(new LoginListeners.LoginListener() {
            @Override public void onSuccess(Activity activity, String token) { seen.add("login " + token); }
            @Override public void onCancel() { seen.add("cancel"); }
        });
        DriverLoginHelper.exitLogin();
        DriverLoginHelper.startLoginPage(host, 3);
        // Created while logged out, the page reports cancel to the listener. The second page,
        // created after a ticket is set, reports a login carrying that ticket.
        Robolectric.buildActivity(OneLoginActivity.class, shadow.getNextStartedActivity()).create();
        DriverLoginHelper.setTicket("ticket-1");
        DriverLoginHelper.startLogin(host);
        Robolectric.buildActivity(OneLoginActivity.class, shadow.getNextStartedActivity()).create();
        // Only the last two entries are checked, in creation order: cancel from the first page,
        // then the login.
        assertEquals("cancel", seen.get(seen.size() - 2));
        assertEquals("login ticket-1", seen.get(seen.size() - 1));

        // Without a context the page opens from the application, in a new task.
        DriverLoginHelper.startLogin(null);
        // The mask isolates FLAG_ACTIVITY_NEW_TASK, so other flags on the intent don't affect the
        // check.
        Intent fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, fromApp.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(DriverLoginHelper.getLoginActivityName(), fromApp.getComponent().getClassName());

        final List<Activity> updated = new ArrayList<>();
        // The phone-update callback receives the page activity itself. updatePassword with a null
        // callback adds nothing, so exactly one entry remains.
        DriverLoginHelper.updatePhoneNumber(host, updated::add);
        Activity phonePage = Robolectric.buildActivity(OneLoginActivity.class, shadow.getNextStartedActivity()).create().get();
        DriverLoginHelper.updatePassword(host, null);
        Robolectric.buildActivity(OneLoginActivity.class, shadow.getNextStartedActivity()).create();
        assertEquals(1, updated.size());
        assertSame(phonePage, updated.get(0));
    }
}
