/*
 * Robolectric tests of two preference singletons that read the "driverInfo" and "imconfig"
 * SharedPreferences files. Tests write those files directly through the application context and
 * then check what the getters return. Some values are cached after their first read and ignore
 * later changes to the file. resetSingletons clears the static instances and cached fields before
 * each test, so every test reads from a fresh object.
 */
package com.didi.sdk.foundation.passport.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.unifylogin.store.LoginStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PassportPrefsTest {

    /** The singletons keep the first test application's context; each test starts them anew. */
    @Before
    public void resetSingletons() {
        // Without these resets, a singleton would keep the context and cached values from an
        // earlier test.
        ReflectionHelpers.setStaticField(DriverInfoPrefs.class, "instance", null);
        ReflectionHelpers.setStaticField(ImConfigPrefs.class, "instance", null);
        // The UID cache goes back to 0 and the phone cache to null, the same values the getters
        // return before anything is stored.
        ReflectionHelpers.setStaticField(ImConfigPrefs.class, "cachedUid", 0L);
        ReflectionHelpers.setStaticField(ImConfigPrefs.class, "cachedDriverPhone", null);
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void driverInfoReadsTypedValuesAndClearAllEmptiesTheFile() {
        DriverInfoPrefs driverInfo = DriverInfoPrefs.getInstance(RuntimeEnvironment.getApplication());
        // Before anything is written, getRole returns DEFAULT_ROLE.
        assertEquals(DriverInfoPrefs.DEFAULT_ROLE, driverInfo.getRole());
        prefs("driverInfo").edit().putString(DriverInfoPrefs.carTypeKey, "comfort")
                .putInt(DriverInfoPrefs.roleKey, 5).commit();

        assertEquals("comfort", driverInfo.getCarType());
        prefs("driverInfo").edit().putString(DriverInfoPrefs.carTypeKey, "express").commit();
        // The car type was cached on its first read, so the file's new value "express" is not
        // seen. The role is first read after both writes, so it returns 5.
        assertEquals("comfort", driverInfo.getCarType());
        assertEquals(5, driverInfo.getRole());

        driverInfo.clearAll();
        assertFalse(prefs("driverInfo").contains(DriverInfoPrefs.roleKey));
        assertFalse(driverInfo.contains(DriverInfoPrefs.carTypeKey));
        // clearAll removes the keys from the file and drops the cached values: the car type falls
        // back to an empty string and the role to DEFAULT_ROLE.
        assertEquals("", driverInfo.getCarType());
        assertEquals(DriverInfoPrefs.DEFAULT_ROLE, driverInfo.getRole());
    }

    @Test
    public void imConfigGivesPhoneUidAndToken() {
        ImConfigPrefs imConfig = ImConfigPrefs.getInstance(RuntimeEnvironment.getApplication());
        assertNull(imConfig.getDriverPhone());
        assertEquals(0L, imConfig.getUid());

        prefs("imconfig").edit().putString("driver_phone", "13800000000").putString("new_driver_id", "x12").commit();
        assertEquals("13800000000", imConfig.getDriverPhone());
        // "x12" is not a number, so getUid stays 0 while getUidString returns the raw string.
        assertEquals(0L, imConfig.getUid());
        assertEquals("x12", imConfig.getUidString());

        prefs("imconfig").edit().putString("new_driver_id", "4200").commit();
        // The first numeric id read is cached. The later "7" is ignored by both getUid and
        // getUidString, which still give 4200.
        assertEquals(4200L, imConfig.getUid());
        prefs("imconfig").edit().putString("new_driver_id", "7").commit();
        assertEquals(4200L, imConfig.getUid());
        assertEquals("4200", imConfig.getUidString());

        LoginStore.getInstance().setTicket("ticket-1");
        // The login token comes from LoginStore's ticket, not from the imconfig file. exitLogin
        // turns it back to null.
        assertEquals("ticket-1", imConfig.getLoginToken());
        LoginStore.getInstance().exitLogin();
        assertNull(imConfig.getLoginToken());
    }
}
