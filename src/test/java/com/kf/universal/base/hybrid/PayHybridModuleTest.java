/*
 * Tests PayHybridModule, which answers JavaScript calls from a hybrid container by setting a
 * RESULT_OK intent on the container's activity and finishing it. selectedCoupon passes coupon_id
 * and select_best_combination on, using an empty id and 0 for absent fields. cancelSelectedCoupon
 * sends an empty coupon id with best combination set to 1. selectDeduction passes its whole
 * argument object as a JSON string, and refreshPayInfo sets a true refresh flag. invoke returns
 * true for these names and false for an unknown one, which leaves the activity running.
 */
package com.kf.universal.base.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.container.HybridableContainer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PayHybridModuleTest {

    /**
     * Invokes one JS method and asserts the shared outcome of a handled call, RESULT_OK and a
     * finishing activity, then returns the shadow so the caller can read the result intent.
     */
    private ShadowActivity call(PayHybridModule module, Activity activity, String jsName, String args)
            throws Exception {
        assertTrue(module.invoke(jsName, new JSONObject(args), null));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        return shadow;
    }

    @Test
    public void jsMethodsSetOkResultAndFinish() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The container is given as a lambda that returns the started activity.
        HybridableContainer container = () -> activity;
        PayHybridModule module = new PayHybridModule(container);

        Intent data = call(module, activity, "selectedCoupon",
                "{\"coupon_id\":\"c7\",\"select_best_combination\":1}").getResultIntent();
        assertEquals("c7", data.getStringExtra("para_coupons_select"));
        assertEquals(1, data.getIntExtra("para_select_best_combination", -1));

        // The same activity is reused; each call replaces the result intent, so each check reads
        // the latest one.
        data = call(module, activity, "cancelSelectedCoupon", "{}").getResultIntent();
        assertEquals("", data.getStringExtra("para_coupons_select"));
        assertEquals(1, data.getIntExtra("para_select_best_combination", -1));

        data = call(module, activity, "selectDeduction", "{\"amount\":3}").getResultIntent();
        // The extra holds the serialised argument object, so it is parsed back to read the amount
        // 3.
        assertEquals(3, new JSONObject(data.getStringExtra("param_change_dachejin")).getInt("amount"));

        data = call(module, activity, "refreshPayInfo", "{}").getResultIntent();
        assertTrue(data.getBooleanExtra("param_refresh_payinfo", false));
    }

    @Test
    public void missingCouponFieldsAndUnknownName() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayHybridModule module = new PayHybridModule(() -> activity);
        Intent data = call(module, activity, "selectedCoupon", "{}").getResultIntent();
        assertEquals("", data.getStringExtra("para_coupons_select"));
        assertEquals(0, data.getIntExtra("para_select_best_combination", -1));

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh activity is needed for the isFinishing check, since the first one has already
        // finished.
        assertFalse(new PayHybridModule(() -> other).invoke("closePage", new JSONObject(), null));
        assertFalse(other.isFinishing());
    }
}
