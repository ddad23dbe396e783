/*
 * Checks that LoaderManager passes each load to the registered loader and reports every result to
 * the callback before load returns, in call order, as a name and its data. A path relative to the
 * app's files directory and the same file's absolute path both give the file's bytes. A missing
 * file gives null data but keeps its name, and load with only a callback gives a null name and
 * null data.
 */
package com.didi.payment.base.loader;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;

/** The loader is the app's own, registered by DriverApplication at start. */
@RunWith(RobolectricTestRunner.class)
public class LoaderManagerTest {

    @Test
    public void loadsGoToTheAppsLoader() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File logo = new File(app.getFilesDir(), "pay/logo.png");
        // The file's directory and the file itself must exist before load is called.
        logo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write("PNG-bytes".getBytes());
        }
        List<String> loaded = new ArrayList<>();
        // Data is turned back into text so that all four results can be compared as one string.
        Callback callback = payload -> loaded.add(payload.getName() + ":"
                + (payload.getData() == null ? null : new String(payload.getData())));

        LoaderManager.getInstance().load(app, "pay/logo.png", callback);
        LoaderManager.getInstance().load(app, logo.getPath(), callback);
        LoaderManager.getInstance().load(app, "pay/none.png", callback);
        LoaderManager.getInstance().load(callback);

        assertEquals("[pay/logo.png:PNG-bytes, " + logo.getPath() + ":PNG-bytes, pay/none.png:null, null:null]",
                loaded.toString());
    }
}
