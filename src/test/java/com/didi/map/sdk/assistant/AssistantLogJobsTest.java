/*
 * Checks through Robolectric's captured log that reporting version info writes exactly one line
 * under the V_INFO tag, holding the version and the app build type.
 */
package com.didi.map.sdk.assistant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssistantLogJobsTest {

    @Test
    public void reportVersionInfoLogsVersionLine() {
        // Earlier log lines would break the count of one, so the captured log is cleared first.
        ShadowLog.clear();
        VersionInfoReporter.reportVersionInfo();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("V_INFO");
        assertEquals(1, logs.size());
        assertEquals("v1:0.0.511.1 build_app_type:driver", logs.get(0).msg);
    }
}
