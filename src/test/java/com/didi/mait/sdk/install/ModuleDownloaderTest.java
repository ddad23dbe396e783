/*
 * Drives the lazy-module downloader against one mock server that plays three parts: the
 * public-URLs endpoint that returns a link, the zip at that link, and the stat endpoint. Fetch
 * bodies and listener callbacks go into one queue in arrival order, and stat outcomes go into
 * another. Each test can therefore check the exact sequence of fetch, start and final progress,
 * then installed or an error code. Flags set before start make the fetch fail or throttle the zip.
 */
package com.didi.mait.sdk.install;

import static org.junit.Assert.*;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Random;
import java.util.concurrent.*;

import okhttp3.mockwebserver.*;
import okio.*;

@RunWith(RobolectricTestRunner.class)
public class ModuleDownloaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    /**
     * events holds fetch bodies and listener callbacks in order; stats holds, for each stat post,
     * whether its body carried status 0.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>(), stats = new LinkedBlockingQueue<>();
    /**
     * Volatile because the dispatcher reads them on the server's own thread while the test thread
     * sets them.
     */
    private volatile boolean fetchFails, slow;
    private final BundleConfig.Module module = new BundleConfig.Module();
    private String install;

    @Before
    public void setUp() throws Exception {
        // 200,000 bytes from a fixed seed are the same in every run and barely compress, so the
        // served zip stays about that size.
        byte[] content = new byte[200_000];
        new Random(1).nextBytes(content);
        byte[] zip = BundleInstallerTest.zipOf("lib.js", content);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().equals("/upload/getPublicUrls.node")) {
                    events.add("fetch " + r.getBody().readUtf8());
                    // The reply lists one URL, this server's /a.zip, so the download comes back to
                    // this same dispatcher.
                    return fetchFails ? new MockResponse().setResponseCode(500)
                            : new MockResponse().setBody("{\"urls\":[\"" + server.url("/a.zip") + "\"]}");
                }
                if (r.getPath().equals("/a.zip")) {
                    MockResponse res = new MockResponse().setBody(new Buffer().write(zip));
                    // Throttled, the roughly 200 KB zip comes at 1024 bytes per 100 ms, about 200
                    // chunks or 20 seconds, which leaves time to cancel mid-download.
                    return slow ? res.throttleBody(1024, 100, TimeUnit.MILLISECONDS) : res;
                }
                // Any other path is taken as a stat post; attrs is embedded as a JSON string, so
                // the status key appears with escaped quotes in the body.
                stats.add("ok " + r.getBody().readUtf8().contains("\\\"status\\\":0"));
                return new MockResponse();
            }
        });
        server.start();
        // Both hosts point at this server, so the URL fetch and the stats come here instead of to
        // the default hosts.
        System.setProperty("mait.star.host", "http://" + server.getHostName() + ":" + server.getPort());
        System.setProperty("mait.stat.url", server.url("/golden/stat").toString());
        module.moduleName = "a";
        module.version = "1";
        module.key = "key-a";
        // The expected md5 is the real hash of the served zip, so verification passes unless a
        // test overwrites it.
        module.md5 = ByteString.of(zip).md5().hex();
        // Install root under the temp folder; a module lands in install/name/version.
        install = tmp.getRoot() + "/i";
    }

    private ModuleDownloader start(ModuleDownloader.Target target) {
        BundleConfig config = new BundleConfig();
        // A null target picks the constructor taking "p" and "9.9-v"; otherwise the one taking a
        // Target and a separate download folder under tmp is used.
        return (target == null ? new ModuleDownloader("p", module, install, "9.9-v", 1, config)
                : new ModuleDownloader(module, install, tmp.getRoot() + "/d", target, 1, config)).addListener(new InstallListener() {
                    public void onDownloadStart() { events.add("start"); }
                    // Only the progress value of exactly 1 is queued, so each download adds a
                    // single progress event however many updates it sends.
                    public void onProgress(float p) { if (p == 1f) events.add("progress"); }
                    public void onInstalled(ModuleInfo info) { events.add("installed " + info.dir); }
                    public void onError(int code) { events.add("error " + code); }
                }).start();
    }

    /**
     * Waits at most ten seconds and returns null on timeout, so a missing event fails the next
     * assertion instead of hanging the test.
     */
    private String next() throws InterruptedException {
        return events.poll(10, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fetchesDownloadsAndInstallsALazyModule() throws Exception {
        ModuleDownloader downloader = start(new ModuleDownloader.Target("app", "n1", "v9", 0));
        String fetch = next();
        // The fetch body names the module key and carries the values normal and mait.
        assertTrue(fetch, fetch.contains("[\"key-a\"]") && fetch.contains("\"normal\"") && fetch.contains("\"mait\""));
        assertEquals("start", next());
        assertEquals("progress", next());
        assertEquals("ok true", stats.poll(10, TimeUnit.SECONDS));
        assertEquals("installed " + install + "/a/1", next());
        assertEquals(3, downloader.getState());
        assertTrue(new File(install, "a/1/lib.js").exists());

        start(null); // installed: answered at once, no request
        // poll without a wait shows that the installed callback fired during start, before it
        // returned.
        assertEquals("installed " + install + "/a/1", events.poll());
        // Three requests in all: the URL fetch, the zip and one stat; the second downloader added
        // none.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void badMd5OrFailedFetchReportErrors() throws Exception {
        // With a wrong md5 the zip still downloads to full progress, but the check fails, giving
        // DOWNLOAD_FAILED, a stat without status 0 and no install folder.
        module.md5 = "0123456789abcdef0123456789abcdef";
        start(new ModuleDownloader.Target("app", "n1", "v9", 0));
        next(); // fetch
        assertEquals("start", next());
        assertEquals("progress", next());
        assertEquals("error " + ModuleDownloader.InstallCode.DOWNLOAD_FAILED, next());
        assertEquals("ok false", stats.poll(10, TimeUnit.SECONDS));
        assertFalse(new File(install, "a").exists());

        // A 500 from the URL fetch ends with NO_URL, and no start event comes in between.
        fetchFails = true;
        start(null);
        next(); // fetch
        assertEquals("error " + ModuleDownloader.InstallCode.NO_URL, next());
    }

    @Test
    public void cancelStopsARunningDownload() throws Exception {
        // Throttles the zip so the cancel below lands while it is still streaming.
        slow = true;
        ModuleDownloader downloader = start(null);
        next(); // fetch
        assertEquals("start", next());
        // Cancelling mid-download reports DOWNLOAD_FAILED and leaves no install folder behind.
        downloader.cancel();
        assertEquals("error " + ModuleDownloader.InstallCode.DOWNLOAD_FAILED, next());
        assertFalse(new File(install, "a").exists());
        assertFalse(new File("9.9-v").exists()); // the zip goes to installDir, not to a dir named by the version
    }
}
