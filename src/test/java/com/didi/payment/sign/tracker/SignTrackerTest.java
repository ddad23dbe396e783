/*
 * Checks SignTracker's analytics events. track adds passenger_id and city_id, read from the
 * imconfig and driverInfo shared preferences through ImConfigPrefs and DriverInfoPrefs. These
 * override a city_id that the caller passed, while the caller's other keys are kept.
 * trackBindError sends an errMsg event only for pay ways 134 and 194, each under its own event
 * name.
 */
package com.didi.payment.sign.tracker;

import static org.junit.Assert.*;

import android.app.Application;

import com.didi.sdk.foundation.passport.prefs.*;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SignTrackerTest {

    @Test
    public void trackAddsPassengerAndCity() {
        Application app = RuntimeEnvironment.getApplication();
        // The prefs helpers hold a cached instance and uid, so these are reset to make the tracker
        // read the values written below.
        ReflectionHelpers.setStaticField(ImConfigPrefs.class, "instance", null);
        ReflectionHelpers.setStaticField(ImConfigPrefs.class, "cachedUid", 0L);
        ReflectionHelpers.setStaticField(DriverInfoPrefs.class, "instance", null);
        app.getSharedPreferences("imconfig", 0).edit().putString("new_driver_id", "123").commit();
        app.getSharedPreferences("driverInfo", 0).edit().putString("driver_city_id", "1").commit();
        int before = OmegaSDK.getEvents().size();
        Map<String, Object> map = new HashMap<>();
        map.put(TrackConstants.Keys.PAY_CHANNEL, 134);
        // The caller's city_id of old is replaced by the stored value, so city_id comes out as 1.
        map.put(TrackConstants.Keys.CITY_ID, "old");
        SignTracker.track(app, TrackConstants.EventNames.SIGN_CHANNEL_CK, map);
        SignTracker.track(app, TrackConstants.EventNames.SIGN_CHANNEL_SW);

        List<Event> events = OmegaSDK.getEvents();
        Map<String, Object> sent = events.get(before).getAttrs();
        assertEquals("kf_payset_sign_channel_ck", events.get(before).getEventId());
        assertEquals("123", sent.get("passenger_id"));
        assertEquals("1", sent.get("city_id"));
        assertEquals(134, sent.get("pay_channel"));
        // The overload without a map sends only the two added keys.
        assertEquals("{passenger_id=123, city_id=1}", events.get(before + 1).getAttrs().toString());
    }

    @Test
    public void bindErrorByPayWay() {
        // Bind-error events carry errMsg alone, with no passenger or city keys, so this test sets
        // up no preferences.
        int before = OmegaSDK.getEvents().size();
        SignTracker.trackBindError(134, "no alipay");
        SignTracker.trackBindError(194, "no wechat");
        // Pay way 1 matches neither 134 nor 194, so it sends no event, which keeps the count at
        // two.
        SignTracker.trackBindError(1, "none"); // no event for other pay ways

        List<Event> events = OmegaSDK.getEvents();
        assertEquals(before + 2, events.size());
        assertEquals(TrackConstants.EventNames.ALIPAY_BIND_ERROR, events.get(before).getEventId());
        assertEquals("{errMsg=no alipay}", events.get(before).getAttrs().toString());
        assertEquals(TrackConstants.EventNames.WECHAT_BIND_ERROR, events.get(before + 1).getEventId());
    }
}
