/*
 * Covers the launch report path, from the scheme link to an HTTP upload. A deep link handled by
 * SchemeHandler stores a job id and an upload flag in SchemePrefs. PerformanceReporter collects
 * stage times, extras and the launch record and has SchemeUploader post a JSON body to the URL in
 * the scheme.update_url system property, here a MockWebServer. The uploader needs its context set
 * first, and the prefs singleton is reset before each test so stored state does not carry over.
 * The last test covers SchemeLogger's logcat level filter and its per-speed file.
 */
package com.didi.tools.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.sdk.logging.LoggerManager;
import com.didi.tools.performance.scheme.SchemeHandler;
import com.didi.tools.performance.scheme.SchemeUploader;
import com.didi.tools.performance.scheme.model.StartUploadModel;
import com.didi.tools.performance.scheme.util.SchemeLogger;
import com.didi.tools.performance.scheme.util.SchemePrefs;
import com.didichuxing.security.safecollector.AppInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Launch reporting, the scheme link, its prefs, the uploader and the scheme logger. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceSchemeTest {

    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // no prefs instance and no uploader context, as in a fresh process
        Field instance = SchemePrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SchemeUploader.getInstance().setContext(null);
        app = RuntimeEnvironment.getApplication();
        server.start();
        // Every upload in these tests goes to the mock server's /update path, so takeRequest can
        // read the posted body.
        System.setProperty("scheme.update_url", server.url("/update").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("scheme.update_url");
        server.shutdown();
    }

    private void link(String query) {
        new SchemeHandler().handle(new Request(Uri.parse("driver://performance/scheme?" + query)), new Result());
    }

    private JsonObject uploaded() throws InterruptedException {
        // Waits at most five seconds for the next posted request and parses its body as a JSON
        // object; when no request arrives this ends in an exception instead of hanging.
        return JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void linkTurnsUploadOnAndLaunchRecordIsPosted() throws Exception {
        assertEquals("自启动", LaunchKeys.describeLaunchMode(LaunchKeys.selfStartMode));
        // Unknown launch modes such as 0 map to an empty label.
        assertEquals("", LaunchKeys.describeLaunchMode(0));
        // This stage time is reported before the link and without a context; the stages expected
        // below hold only application and main_page, so it does not reach the upload.
        PerformanceReporter.reportTime("stale", 1);
        PerformanceReporter.reportLaunch(Collections.emptyMap()); // no context: dropped, no failure

        SchemeUploader.getInstance().setContext(app);
        link("job_id=42&flag=1");
        // The response is queued before reporting so that the upload's post is answered.
        server.enqueue(new MockResponse());
        PerformanceReporter.reportTime("application", 100);
        PerformanceReporter.reportTime("main_page", 250);
        PerformanceReporter.reportExtra(Collections.singletonMap("net", "wifi"));
        Map<String, Object> launch = new HashMap<>();
        launch.put(LaunchKeys.launchModeKey, LaunchKeys.pullStartMode);
        launch.put(LaunchKeys.mainPageNameKey, "home");
        launch.put(LaunchKeys.totalCostKey, 900L);
        // Reporting the launch is what posts the body, built from the stage times and extras
        // reported after the link.
        PerformanceReporter.reportLaunch(launch);

        JsonObject body = uploaded();
        assertEquals("42", body.get("job_id").getAsString());
        String appVersion = AppInfo.getAppVersion();
        // A null app version becomes an empty string before the build version is appended in
        // parentheses.
        assertEquals((appVersion == null ? "" : appVersion) + "(" + AppInfo.getBuildVersion() + ")", body.get("version").getAsString());
        // stages_total_duration is the sum of the stage times, 100 + 250 = 350, and since the
        // whole string is compared, the key order of data is fixed too.
        assertEquals("{\"launchMode\":2,\"launchModeName\":\"拉端启动\",\"main_page_name\":\"home\",\"total_cost\":900,"
                + "\"stages\":{\"application\":100,\"main_page\":250},\"stages_total_duration\":350,\"extras\":{\"net\":\"wifi\"}}",
                body.get("data").toString());
    }

    @Test
    public void linkWithNoFlagTurnsUploadOffAndClearsJob() throws Exception {
        SchemeUploader.getInstance().setContext(app);
        link("job_id=42&flag=1");
        // A second link with an empty job_id and no flag parameter turns upload off and removes
        // the stored job id.
        link("job_id=");
        SchemePrefs prefs = SchemePrefs.getInstance(app);
        assertFalse(prefs.getBoolean(SchemePrefs.enableUploadFlagKey, true));
        assertFalse(prefs.contains(SchemePrefs.jobIdKey)); // the empty value removed the key
        SchemeUploader.getInstance().upload(new StartUploadModel());
        // With the flag off, upload posts nothing, so no request arrives within 300 ms.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    /**
     * With no context the link stores nothing in the preferences file, and the later upload throws
     * NullPointerException, which this test expects.
     */
    @Test(expected = NullPointerException.class)
    public void withoutContextLinkStoresNothingAndUploadFails() {
        link("job_id=7&flag=1");
        assertFalse(app.getSharedPreferences(SchemePrefs.prefsName, 0).contains(SchemePrefs.jobIdKey));
        SchemeUploader.getInstance().upload(new StartUploadModel());
    }

    @Test
    public void androidLoggerFiltersLogcatButAlwaysWritesPerSpeed() throws Exception {
        // LoggerManager is initialised so the logger can write its file under the app's files
        // directory.
        LoggerManager.init(app);
        // Setting null brings back the default AndroidLogger.
        SchemeLogger.setLogger(null);
        assertTrue(SchemeLogger.getLogger() instanceof SchemeLogger.AndroidLogger);
        // At INFO level the debug line stays out of logcat while the error line passes, leaving
        // exactly one logcat entry for the tag.
        SchemeLogger logger = new SchemeLogger.AndroidLogger(Log.INFO);
        SchemeLogger.setLogger(logger);
        assertSame(logger, SchemeLogger.getLogger());
        logger.debug("SchemeT", "quiet");
        logger.error("SchemeT", "loud", new IllegalStateException("why"));
        assertEquals(1, ShadowLog.getLogsForTag("SchemeT").size());
        // Both lines reach logs/per-speed whatever their level; the error line holds the message,
        // then error:, then the exception's toString.
        String file = new String(Files.readAllBytes(new File(app.getFilesDir(), "logs/per-speed").toPath()), "UTF-8");
        assertTrue(file.contains("quiet"));
        assertTrue(file.contains("loud error:java.lang.IllegalStateException: why"));
        // Resetting the logger keeps this custom instance out of later tests.
        SchemeLogger.setLogger(null);
    }
}
