/*
 * Tests the callbacks that handle the reply to turning search history on or off, in single and
 * batch form. A lambda view and a dynamic-proxy PoiSelectListener log every call into one shared
 * list. The final assertions therefore check the order of dismisses and listener callbacks across
 * all steps. The toast text and switch state are checked after each reply.
 */
package com.sdk.address.address.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchRecordSwitchCallbackTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * Any call of the view's single method is logged as "dismiss".
     */
    private final ISearchRecordView view = () -> calls.add("dismiss");
    /**
     * Every listener method that is called is logged by its method name.
     */
    private final PoiSelectListener listener = (PoiSelectListener) Proxy.newProxyInstance(
            PoiSelectListener.class.getClassLoader(), new Class<?>[]{PoiSelectListener.class},
            (proxy, method, args) -> calls.add(method.getName()));
    private final PoiSelectParam param = new PoiSelectParam();
    private final SearchRecordSwitchView switchView = new SearchRecordSwitchView(ctx);

    private String toast() {
        // Toasts are posted to the main looper, so it is idled before the latest text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void singleSwitchResult() {
        SearchRecordPresenter presenter = new SearchRecordPresenter(ctx, view, listener);
        switchView.setSwitchBtn(true);
        // A default result counts as success when turning on: it toasts, leaves the switch checked
        // and, per the call log, is followed by onSearchStart after the dismiss.
        new SearchRecordSwitchCallback(presenter, true, param, switchView).onSuccess(new HttpResultBase());
        assertEquals("Search history is on", toast());
        assertTrue(switchView.isChecked());
        switchView.setSwitchBtn(false);
        HttpResultBase failed = new HttpResultBase();
        failed.errno = 1;
        // errno 1 is a failure even through onSuccess, so the switch returns to checked, the state
        // before asking to turn off.
        new SearchRecordSwitchCallback(presenter, false, param, switchView).onSuccess(failed);
        assertEquals("Could not turn off search history", toast());
        assertTrue(switchView.isChecked());
        // A network failure while turning on leaves the switch unchecked and only dismisses.
        new SearchRecordSwitchCallback(presenter, true, param, switchView).onFailure(new IOException());
        assertEquals("Could not turn on search history", toast());
        assertFalse(switchView.isChecked());
        assertEquals(Arrays.asList("dismiss", "onSearchStart", "dismiss", "dismiss"), calls);
    }

    @Test
    public void batchSwitchResult() {
        BatchSearchRecordPresenter presenter = new BatchSearchRecordPresenter(ctx, view, listener);
        // A batch success for turning off shows no toast, keeps the switch unchecked and calls
        // onSearchFinish.
        new BatchSearchRecordSwitchCallback(presenter, false, param, switchView).onSuccess(new HttpResultBase());
        assertNull(toast());
        assertFalse(switchView.isChecked());
        new BatchSearchRecordSwitchCallback(presenter, false, param, switchView).onFailure(new IOException());
        // A batch failure toasts and flips the switch back to checked.
        assertEquals("Could not turn off search history", toast());
        assertTrue(switchView.isChecked());
        assertEquals(Arrays.asList("dismiss", "onSearchFinish", "dismiss"), calls);
    }
}
