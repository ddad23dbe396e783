/*
 * Covers three poibase helpers. CallbackInvocationHandler routes RpcCallback calls to an
 * RpcCallbackAdapter. PoiPerfTracker sends one map_element_show_time event per round, carrying the
 * first value given for each field. TrackFileLogger writes one line per call, tagged by level, to
 * a per-day file.
 */
package com.sdk.poibase;

import static org.junit.Assert.*;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Omega events build up across calls, so callers count from a size taken beforehand.
     */
    private static List<Map<String, Object>> shownEvents() {
        return OmegaSDK.getEvents().stream().filter(e -> "map_element_show_time".equals(e.getEventId()))
                .map(Event::getAttrs).collect(Collectors.toList());
    }

    @Test
    public void rpcCallbacksReachTheirHandlers() {
        List<Object> got = new ArrayList<>();
        RpcCallbackAdapter<String> adapter = new RpcCallbackAdapter<String>() {
            @Override
            public void handleFailure(IOException e) {
                got.add(e);
            }

            @Override
            public void handleSuccess(String s) {
                got.add(s);
            }
        };
        // The proxy implements RpcService.RpcCallback, and the handler forwards onSuccess to
        // handleSuccess and onFailure to handleFailure in call order.
        @SuppressWarnings("unchecked")
        RpcService.RpcCallback<String> proxy = (RpcService.RpcCallback<String>) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RpcService.RpcCallback.class},
                new CallbackInvocationHandler(adapter));
        IOException failure = new IOException();
        proxy.onSuccess("ok");
        proxy.onFailure(failure);
        assertEquals(Arrays.asList("ok", failure), got);
    }

    @Test
    public void perfTrackerSendsFirstValuesOncePerRound() {
        PoiPerfTracker t = PoiPerfTracker.getInstance();
        // reset starts a new round, so earlier values and sends cannot leak in.
        t.reset();
        int before = shownEvents().size();
        t.markMapCreate();
        t.setMapVendor(2);
        // Only the first value of each field counts: vendor 2, pin time 1000 and annotation time
        // 3000 are sent, and the second calls are ignored.
        t.setMapVendor(3);
        t.setPinRequest(116.3, 39.9, 1000L);
        t.setPinRequest(1, 1, 2000L);
        t.setAnnotationUpdate(116.5, 40.1, 3000L);
        t.setAnnotationUpdate(1, 1, 4000L);
        List<Map<String, Object>> events = shownEvents();
        // Exactly one event is sent for the round. The second round sends on an annotation update
        // alone, so that call is what triggers the send.
        assertEquals(before + 1, events.size());
        Map<String, Object> sent = events.get(before);
        assertEquals(2, sent.get(PoiPerfTracker.mapVendor));
        assertEquals(1000L, sent.get(PoiPerfTracker.pinRequestTime));
        assertEquals(3000L, sent.get(PoiPerfTracker.annotationUpdateTime));
        assertTrue((Long) sent.get(PoiPerfTracker.mapCreateTime) > 0);
        // mapShowTime was never set this round, so it is sent as -1.
        assertEquals(-1, sent.get(PoiPerfTracker.mapShowTime));

        t.reset();
        t.setAnnotationUpdate(2, 2, 5000L);
        events = shownEvents();
        assertEquals(before + 2, events.size());
        assertEquals(5000L, events.get(before + 1).get(PoiPerfTracker.annotationUpdateTime));
        // After reset, the vendor from the first round is not carried into the second event.
        assertFalse(events.get(before + 1).containsKey(PoiPerfTracker.mapVendor));
    }

    @Test
    public void fileLoggerWritesInfoWarnErrorLines() throws Exception {
        File dir = tmp.getRoot();
        TrackFileLogger logger = new TrackFileLogger(dir);
        logger.info("plain");
        logger.info("cause", new RuntimeException());
        logger.info("n=%d", 3);
        logger.warn("w %s", "x");
        logger.error("boom", new IllegalStateException());
        // The file name is _poibase_ followed by the current day as yyyyMMdd and .txt.
        File file = new File(dir, "_poibase_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
        List<String> lines = Collections.emptyList();
        // Lines may reach the file later, so the test polls up to 100 times at 50 ms, about 5
        // seconds, until five lines exist.
        for (int i = 0; i < 100 && lines.size() < 5; i++) {
            Thread.sleep(50);
            lines = file.exists() ? Files.readAllLines(file.toPath()) : lines;
        }
        assertEquals(5, lines.size());
        // Each line ends with a level letter (I, W or E), a slash and the formatted message. Five
        // calls give exactly five lines, so throwables add no extra lines.
        String[] ends = {" I/plain", " I/cause", " I/n=3", " W/w x", " E/boom"};
        for (int i = 0; i < ends.length; i++) {
            assertTrue(lines.get(i), lines.get(i).endsWith(ends[i]));
        }
    }
}
