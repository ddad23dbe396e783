/*
 * Checks the stat reporter. First, module ids and versions are joined into one string. Second,
 * each report method posts one event to the stat URL with a fixed referer and fixed pn, ua and ot
 * values, an event name prefixed tech_mait_sdk_, and an attrs field that is itself a JSON string.
 * Of eleven calls two are skipped, so exactly nine posts arrive. Each post is decoded twice, once
 * for the top level and once for its attrs.
 */
package com.didi.mait.sdk.stat;

import static org.junit.Assert.*;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.MaitTestSupport;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class StatReporterTest {
    /**
     * Lenient JSON with unquoted names and values, which Gson parses into the bean's version and
     * module fields.
     */
    static final String REMOTE = "{version:v9,modules:[{id:3,version:'1.2'},{id:7,version:'2.0'}]}";

    static BundleConfig config(String json) {
        return new Gson().fromJson(json, BundleConfig.class);
    }

    @Test
    public void joinModuleVersions() {
        // Pairs are id:version joined by commas in list order; an empty module list and a null
        // config both give an empty string.
        assertEquals("3:1.2,7:2.0", StatReporter.joinModuleVersions(config(REMOTE)));
        assertEquals("", StatReporter.joinModuleVersions(config("{modules:[]}")));
        assertEquals("", StatReporter.joinModuleVersions(null));
    }

    @Test
    public void everyReportIsPostedToTheStatUrl() throws Exception {
        MockWebServer server = MaitTestSupport.statServer();
        // Set directly so the ua field of every event can be compared.
        Mait.userAgent = "ua/1";
        BundleConfig local = config("{version:s1,modules:[{id:1,version:a}]}"), remote = config(REMOTE);
        BundleConfig.Module module = remote.modules.get(1);
        StatReporter.reportInit("app", "n1", -2, 0);
        StatReporter.reportLocalInstall("app", "n1", local, null, -100, 0, 0); // skipped
        StatReporter.reportLocalInstall("app", "n1", local, remote, 5, 0, 0);
        StatReporter.reportRemoteDownload("app", "n1", null, 0, 0);
        StatReporter.reportRemoteInstall("app", "n1", remote, null, -121, 0, 0); // skipped
        StatReporter.reportRemoteInstall("app", "n1", remote, local, 4, 0, 0);
        StatReporter.reportCurConfig("app", "n1", remote, 0, 0);
        StatReporter.reportLoad("app", "n1", remote, "http://page", null, 0, 0);
        StatReporter.reportModuleInstall("app", "n1", remote, module, 3, 0, 0);
        StatReporter.reportModuleDownload("app", "n1", "v9", module, true, 0, 0);
        StatReporter.reportModuleCancelInstall("app", "n1", remote, module, 0, 0);

        // TreeMaps keyed by the name without its prefix, so the key set prints in sorted order for
        // the comparison below.
        Map<String, JsonObject> top = new TreeMap<>(), attrs = new TreeMap<>();
        // Nine posts: the eleven calls less the two marked skipped.
        for (int i = 0; i < 9; i++) {
            RecordedRequest r = server.takeRequest();
            assertEquals("https://stats.example", r.getHeader("referer"));
            JsonObject event = new Gson().fromJson(r.getBody().readUtf8(), JsonObject.class);
            assertEquals("mait_tracker|ua/1|android", event.get("pn").getAsString() + "|"
                    + event.get("ua").getAsString() + "|" + event.get("ot").getAsString());
            String name = event.get("e").getAsString().replace("tech_mait_sdk_", "");
            top.put(name, event);
            attrs.put(name, new Gson().fromJson(event.get("attrs").getAsString(), JsonObject.class));
        }
        // Nothing more arrives within three seconds, so the two skipped calls really sent nothing.
        assertNull(MaitTestSupport.nextBody(server));
        assertEquals("[cur_config, init, load, local_install, module_cancel_install, module_download, "
                + "module_install, remote_download, remote_install]", top.keySet().toString());
        // The init attrs string holds only app id, native version and status, in that order.
        assertEquals("{\"app_id\":\"app\",\"native_version\":\"n1\",\"status\":-2}", top.get("init").get("attrs").getAsString());
        assertEquals("v9", attrs.get("local_install").get("static_version").getAsString()); // override wins
        assertEquals(-1, attrs.get("remote_download").get("status").getAsInt());
        assertEquals("1:a", attrs.get("remote_install").get("modules").getAsString()); // static wins
        assertEquals("http://page", top.get("load").get("url").getAsString());
        // A load reported with no module gives status -1.
        assertEquals(-1, attrs.get("load").get("status").getAsInt());
        // The cancel event carries no status attribute at all.
        assertNull(attrs.get("module_cancel_install").get("status"));

        StatReporter.reportLoad("app", "n1", remote, "http://page", module, -3, 0); // a failed load keeps its code
        // Decoded the same two-step way: the body first, then its attrs string.
        JsonObject load = new Gson().fromJson(MaitTestSupport.nextBody(server), JsonObject.class);
        assertEquals(-3, new Gson().fromJson(load.get("attrs").getAsString(), JsonObject.class).get("status").getAsInt());
        server.shutdown();
    }
}
