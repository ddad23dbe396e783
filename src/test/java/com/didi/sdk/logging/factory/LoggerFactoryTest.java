/*
 * Checks that one logger call reaches two outputs: Robolectric's logcat record and the file named
 * after the logger, under logs in the app's files directory.
 */
package com.didi.sdk.logging.factory;

import static org.junit.Assert.assertTrue;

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

    @Test
    public void loggerLineReachesLogcatAndItsFile() throws Exception {
        // The message is a format string with arguments, so "n=%d" with 3 is written as "n=3".
        LoggerFactory.getInstance().getLogger("OrderTag", "order-log").info("n=%d", 3);

        // The file is read right after info returns, so the line must already be written by then.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/order-log");
        String lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Each file line carries the level letter and tag before the message.
        assertTrue(lines.contains("I/OrderTag: n=3"));
        assertTrue(ShadowLog.getLogsForTag("OrderTag").get(0).msg.equals("n=3"));
    }
}
