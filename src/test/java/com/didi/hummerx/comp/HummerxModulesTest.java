/*
 * Creates a Robolectric activity, registers the modules into a fresh HummerContext, and calls
 * modules by name through newObject and invoke, using handle 0 for calls that need no object.
 * Callbacks append to got: record stores a single argument as itself and several as a list, while
 * http always stores the list, usually a status followed by a body or path. Numbers are passed as
 * doubles, as script numbers arrive. Asynchronous results are awaited by awaitCallback, which
 * idles the main looper while it polls.
 */
package com.didi.hummerx.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.JSCallback;
import com.didi.hummer.register.HummerRegistrar;
import com.didi.sdk.logging.LoggerManager;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.track.PayParamsHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The 14 native modules, driven through HummerContext as the bridge script drives them. */
@RunWith(RobolectricTestRunner.class)
public class HummerxModulesTest {
    private ComponentActivity activity;
    private HummerContext hummer;
    private final List<Object> got = new ArrayList<>();
    /**
     * Unwraps a single argument, so a callback that passes one list is stored as that list.
     */
    private final JSCallback record = args -> got.add(args.length == 1 ? args[0] : Arrays.asList(args));
    /**
     * Always a list, so an HTTP result can be compared as [status, body] in one assertion.
     */
    private final JSCallback http = args -> got.add(Arrays.asList(args));

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume before any module uses it.
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        hummer = new HummerContext(activity);
        HummerRegistrar.register(hummer);
    }

    /**
     * The dial checks run before the final hangUp call, which must throw because Phone has no such
     * method.
     */
    @Test(expected = IllegalArgumentException.class)
    public void phoneDialsAndRefusesUnknownMethod() {
        long phone = hummer.newObject("Phone");
        // ACTION_DIAL only opens the dialer with the tel: URI; it does not place the call.
        hummer.invoke("Phone", phone, "call", "10086");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        hummer.invoke("Phone", phone, "hangUp");
    }

    @Test
    public void cacheAndCleaner() throws Exception {
        // 100 bytes in the cache dir give getDiskCacheSize a known lower bound.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "c.bin"))) {
            out.write(new byte[100]);
        }
        // A file outside the cache dir tells the cache clean apart from the full app-data clean.
        File kept = new File(activity.getFilesDir(), "f.txt");
        assertTrue(kept.createNewFile());
        // The result is a Long of at least the 100 bytes just written.
        assertTrue((Long) hummer.invoke("Cache", 0, "getDiskCacheSize") >= 100);
        hummer.invoke("Cache", 0, "cleanDiskCache");
        // cleanDiskCache brings the size to exactly 0 and leaves the files dir alone.
        assertEquals(0L, hummer.invoke("Cache", 0, "getDiskCacheSize"));
        assertTrue(kept.exists());
        // cleanAllAppData also removes files under getFilesDir.
        hummer.invoke("Cleaner", 0, "cleanAllAppData");
        assertFalse(kept.exists());
    }

    @Test
    public void imagePickerKeepsMaxSizeAndSavesPhoto() {
        long picker = hummer.newObject("ImagePicker");
        // A max size of 2 limits how many picked images are returned.
        hummer.invoke("ImagePicker", picker, "setMaxSize", 2.0);
        hummer.invoke("ImagePicker", picker, "pickImage", record);
        ShadowActivity shadow = shadowOf(activity);
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://img/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://img/2")));
        clip.addItem(new ClipData.Item(Uri.parse("content://img/3")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Three URIs come back in the ClipData; only the first two reach the callback because of
        // the max size.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        assertEquals(Arrays.asList("content://img/1", "content://img/2"), got.get(0));

        hummer.invoke("ImagePicker", picker, "takePhoto", record);
        Intent take = shadow.getNextStartedActivityForResult().intent;
        // takePhoto uses the standard camera capture action; the result's "data" extra carries a
        // bitmap.
        assertEquals("android.media.action.IMAGE_CAPTURE", take.getAction());
        shadow.receiveResult(take, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // The callback's first value is a file URI whose file holds the saved bitmap.
        assertTrue(new File(Uri.parse(((List<?>) got.get(1)).get(0).toString()).getPath()).length() > 0);
    }

    @Test
    public void wheelViewSelectsAndReports() {
        long wheel = hummer.newObject("WheelView");
        // setData fills the picker's displayed values; the 2.0 passed to setSelectedPosition
        // becomes index 2.
        hummer.invoke("WheelView", wheel, "setData", Arrays.asList("a", "b", "c"));
        hummer.invoke("WheelView", wheel, "setSelectedPosition", 2.0);
        hummer.invoke("WheelView", wheel, "setOnItemSelectedListener", record);
        // The object behind the handle is a plain NumberPicker.
        NumberPicker picker = (NumberPicker) hummer.getObject(wheel);
        assertEquals("c", picker.getDisplayedValues()[picker.getValue()]);
        // Resetting to one item shrinks the range to 0..0 without firing the listener, since got
        // holds only the later manual change.
        hummer.invoke("WheelView", wheel, "setData", Arrays.asList("x"));
        assertEquals(0, picker.getMaxValue());
        // Simulates a change from 0 to 1; the listener reports the new index as an Integer.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 1);
        assertEquals(Arrays.asList(1), got);
    }

    @Test
    public void photoViewerShowsAndAnswersSetClickEvent() {
        long viewer = hummer.newObject("PhotoViewer");
        // The image file does not exist, and show still builds the dialog.
        hummer.invoke("PhotoViewer", viewer, "setSrc", "file:///none.jpg");
        hummer.invoke("PhotoViewer", viewer, "setClickEvent", record);
        hummer.invoke("PhotoViewer", viewer, "show");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the first child of the dialog's content view fired the click callback exactly
        // once.
        assertEquals(1, got.size());
        // hide dismisses the same dialog that show opened.
        hummer.invoke("PhotoViewer", viewer, "hide");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerReportsPageChangeAndItemView() {
        long banner = hummer.newObject("Banner");
        // Both listeners are set before the data, so setCurrentItem(2) is the first event either
        // one sees.
        hummer.invoke("Banner", banner, "onPageChange", record);
        hummer.invoke("Banner", banner, "onItemView", record);
        hummer.invoke("Banner", banner, "setData", Arrays.asList("content://b/0", "content://b/1", "content://b/2"));
        hummer.invoke("Banner", banner, "setCurrentItem", 2.0);
        // Both the page-change callback and the item-view callback report index 2.
        assertEquals(Arrays.asList(2, 2), got);
    }

    @Test
    public void bannerInBottomSheetShowsPagesAndReportsClick() {
        long banner = hummer.newObject("Banner");
        hummer.invoke("Banner", banner, "setData", Arrays.asList("file:///b/0", "file:///b/1"));
        hummer.invoke("Banner", banner, "onItemClick", record);
        long sheet = hummer.newObject("BottomSheetDialog");
        // The banner's own view, obtained from its handle, becomes the sheet's content.
        hummer.invoke("BottomSheetDialog", sheet, "setContentView", hummer.getObject(banner));
        hummer.invoke("BottomSheetDialog", sheet, "show");
        // Running the pending main-thread tasks lets the dialog show and the pager create its page
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pager = (ViewGroup) hummer.getObject(banner);
        // One child per data item.
        assertEquals(2, pager.getChildCount());
        pager.getChildAt(1).performClick();
        // Clicking the second page reports its index, 1.
        assertEquals(Arrays.asList(1), got);
    }

    @Test
    public void bottomSheetDialogAtBottomWithHeight() {
        long sheet = hummer.newObject("BottomSheetDialog");
        TextView content = new TextView(activity);
        // 300.0 becomes a window height of 300 once shown, with full width and bottom gravity.
        hummer.invoke("BottomSheetDialog", sheet, "setContentHeight", 300.0);
        hummer.invoke("BottomSheetDialog", sheet, "setContentView", content);
        hummer.invoke("BottomSheetDialog", sheet, "show");
        // The sheet handle maps to a Dialog.
        Dialog dialog = (Dialog) hummer.getObject(sheet);
        assertTrue(dialog.isShowing());
        assertEquals(300, dialog.getWindow().getAttributes().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        hummer.invoke("BottomSheetDialog", sheet, "dismiss");
        assertFalse(dialog.isShowing());
    }

    /**
     * Polls up to 500 times with 10 ms sleeps (about 5 s) and idles the main looper each time, so
     * callbacks posted from network threads run. It returns the count-th recorded entry, and
     * got.get throws if that entry never arrived.
     */
    private List<?> awaitCallback(int count) throws InterruptedException {
        for (int i = 0; i < 500 && got.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (List<?>) got.get(count - 1);
    }

    @Test
    public void httpClientGetPostDownloadUpload() throws Exception {
        MockWebServer server = new MockWebServer();
        String url = server.url("/api").toString();
        server.enqueue(new MockResponse().setBody("got"));
        // The params map is sent as a query string, giving /api?q=1.
        hummer.invoke("HttpClient", 0, "get", url, Collections.singletonMap("q", "1"), http);
        assertEquals(Arrays.asList(200, "got"), awaitCallback(1));
        // Each takeRequest consumes one recorded request, which keeps the later checks matched to
        // their own calls.
        assertEquals("/api?q=1", server.takeRequest().getPath());

        server.enqueue(new MockResponse().setResponseCode(201).setBody("posted"));
        // KopHttpClient posts the map as a JSON body, with 2.0 kept as a double.
        hummer.invoke("KopHttpClient", 0, "post", url, Collections.singletonMap("a", 2.0), http);
        assertEquals(Arrays.asList(201, "posted"), awaitCallback(2));
        assertEquals("{\"a\":2.0}", server.takeRequest().getBody().readUtf8());

        File file = new File(activity.getCacheDir(), "dl.txt");
        server.enqueue(new MockResponse().setBody("file body"));
        // download writes the body to the given path and reports that path as the second value.
        hummer.invoke("HttpClient", 0, "download", url, file.getPath(), http);
        assertEquals(Arrays.asList(200, file.getPath()), awaitCallback(3));
        server.takeRequest();
        assertEquals("file body", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        server.enqueue(new MockResponse().setBody("up"));
        // upload sends the file as multipart, with its name in the part header.
        hummer.invoke("HttpClient", 0, "upload", url, file.getPath(), http);
        assertEquals(Arrays.asList(200, "up"), awaitCallback(4));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("filename=\"dl.txt\""));

        // The none directory is never created, so the download cannot write its file.
        File lost = new File(activity.getCacheDir(), "none/dl.txt");
        server.enqueue(new MockResponse().setBody("file body"));
        hummer.invoke("KopHttpClient", 0, "download", url, lost.getPath(), http);
        List<?> failed = awaitCallback(5);
        // The failure is reported as status -1 with a message that starts with the target path.
        assertEquals(-1, failed.get(0));
        assertTrue(failed.get(1).toString().startsWith(lost.getPath()));
        // The server still received the request before the write failed.
        server.takeRequest();

        server.shutdown();
        // With the server shut down the request fails with -1; this get passes no params map.
        hummer.invoke("HttpClient", 0, "get", url, http);
        assertEquals(-1, awaitCallback(6).get(0));
        try {
            // KopHttpClient exposes no get, so invoke throws IllegalArgumentException.
            hummer.invoke("KopHttpClient", 0, "get", url, http);
            throw new AssertionError("KopHttpClient has no get");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void omegaApolloAndLogger() throws Exception {
        // trackEvent records the map as the event attributes; trackError records the message as
        // the label, with no attributes.
        hummer.invoke("Omega", 0, "trackEvent", "js_event", Collections.singletonMap("k", "v"));
        hummer.invoke("Omega", 0, "trackError", "js_error", "boom");
        List<Event> events = OmegaSDK.getEvents();
        // The two calls just made are the last two recorded events.
        Event event = events.get(events.size() - 2), error = events.get(events.size() - 1);
        assertEquals("js_event{k=v}", event.getEventId() + event.getAttrs());
        assertEquals("js_error[boom] {}", error.getEventId() + "[" + error.getLabel() + "] " + error.getAttrs());

        // An unset toggle reads as off, and readApolloParam returns the default 5.0.
        assertEquals(false, hummer.invoke("Apollo", 0, "isApolloAllowed", "js_toggle"));
        assertEquals(5.0, hummer.invoke("Apollo", 0, "readApolloParam", "js_toggle", "n", 5.0));
        // The param is stored as the string "7" and comes back as the double 7.0.
        ApolloSdk.setToggle("js_toggle", true, Collections.singletonMap("n", "7"));
        assertEquals(true, hummer.invoke("Apollo", 0, "isApolloAllowed", "js_toggle"));
        assertEquals(7.0, hummer.invoke("Apollo", 0, "readApolloParam", "js_toggle", "n", 5.0));

        // Initialises logging so that the file under files/logs/hummer gets written.
        LoggerManager.init(activity);
        // The file then holds the arguments separated by a space, as "page 3.0".
        hummer.invoke("Logger", 0, "log", "page", 3.0);
        String log = new String(Files.readAllBytes(new File(activity.getFilesDir(), "logs/hummer").toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("page 3.0"));
    }

    @Test
    public void uniPayHoldsParamsUntilItsOwnClose() {
        long pay = hummer.newObject("UniPay");
        Map<String, Object> params = new HashMap<>();
        params.put("oid", "order-1");
        params.put("bid", 260.0);
        // openUniPrepay stores the params with isPrepay true and turns the 260.0 bid into the int
        // 260.
        hummer.invoke("UniPay", pay, "openUniPrepay", params);
        assertTrue(PayParamsHolder.params.get().isPrepay);
        assertEquals(260, PayParamsHolder.params.get().bid);
        // It also tracks an event whose order_id comes from oid, with source 1.
        Map<String, Object> tracked = OmegaSDK.getEvents().get(OmegaSDK.getEvents().size() - 1).getAttrs();
        assertEquals("order-1", tracked.get("order_id"));
        assertEquals(1, tracked.get("source"));
        // closePay leaves prepay params in place; only closePrePay clears them.
        hummer.invoke("UniPay", pay, "closePay");
        assertEquals("order-1", PayParamsHolder.params.get().oid);
        hummer.invoke("UniPay", pay, "closePrePay");
        assertNull(PayParamsHolder.params.get());
        // openUniPay stores the params with isPrepay false, and closePay then clears them.
        hummer.invoke("UniPay", pay, "openUniPay", params);
        assertFalse(PayParamsHolder.params.get().isPrepay);
        hummer.invoke("UniPay", pay, "closePay");
        assertNull(PayParamsHolder.params.get());
    }
}
