package com.didi.sdk.logging.factory;

import static org.junit.Assert.assertTrue;

import com.didi.tools.performance.scheme.util.SchemeLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LoggerFactoryTest {

    private static String read(String fileName) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/" + fileName);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void loggerLineReachesLogcatAndItsFile() throws Exception {
        LoggerFactory.getInstance().getLogger("OrderTag", "order-log").info("n=%d", 3);

        assertTrue(read("order-log").contains("I/OrderTag: n=3"));
        assertTrue(ShadowLog.getLogsForTag("OrderTag").get(0).msg.equals("n=3"));
    }

    @Test
    public void staticFacadeOfSchemeLoggerWritesThePerSpeedFile() throws Exception {
        SchemeLogger.setLogger(null);
        SchemeLogger.getLogger().warn("Scheme", "upload 50% done");

        assertTrue(read("per-speed").contains("W/performanceSpeed: upload 50% done"));
    }
}
