package com.didi.mait.sdk.crash.handler;

import static org.junit.Assert.*;

import com.didi.mait.sdk.MaitTestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /**
     * Captured when the test instance is built, before the test swaps the default handler, so
     * restore can put the runner's own handler back.
     */
    private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * A one-element array lets the lambda store what it received; it stays null if the stat had
     * not reached the server when the previous handler ran.
     */
    private final Throwable[] previousGot = new Throwable[1];

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void crashIsReportedThenHandedToPreviousHandler() throws Exception {
        MockWebServer server = MaitTestSupport.statServer();
        MaitTestSupport.initMait(RuntimeEnvironment.getApplication(), "7.1.0");
        // the previous handler ends the process: the stat must have reached the server by then
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previousGot[0] = server.getRequestCount() > 0 ? e : null);
        CrashHandlerInstaller.install();

        IllegalStateException boom = new IllegalStateException("boom");
        // Calls the installed handler directly on the test thread, so the crash path runs without
        // a real uncaught throw ending the thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);

        assertSame(boom, previousGot[0]);
        assertTrue(ShadowLog.getLogsForTag("Mait-CrashHandler").get(0).msg.contains("boom"));
        String body = MaitTestSupport.nextBody(server);
        assertTrue(body, body.contains("tech_mait_sdk_cur_config") && body.contains("7.1.0")
                && body.contains(RuntimeEnvironment.getApplication().getPackageName()));
        server.shutdown();
    }
}
