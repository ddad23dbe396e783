/*
 * Checks that installing a bundle reads config.json from the source folder and unzips each module
 * not marked lazy into a name/version folder holding a .SUCCESS marker. It then copies the config
 * across and deletes the source folder. A missing config or a missing eager module zip makes
 * install return null. The zipOf and write helpers are also used by ModuleDownloaderTest.
 */
package com.didi.mait.sdk.install;

import static org.junit.Assert.*;

import com.didi.mait.sdk.bean.BundleConfig;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.nio.file.Files;
import java.util.zip.*;

@RunWith(RobolectricTestRunner.class)
public class BundleInstallerTest {
    /**
     * Module a is eager and module b has lazy_download set to 1, so only a.zip has to be present
     * for the install to succeed.
     */
    static final String CONFIG = "{\"version\":\"9\",\"modules\":[{\"id\":1,\"moduleName\":\"a\",\"version\":\"1\"},"
            + "{\"id\":2,\"moduleName\":\"b\",\"version\":\"2\",\"lazy_download\":1}]}";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds an in-memory zip with a single entry; the try-with-resources close finishes the
     * archive before the bytes are taken.
     */
    static byte[] zipOf(String name, byte[] content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
        }
        return bytes.toByteArray();
    }

    /**
     * Creates any missing parent folders first, so callers can write into a folder that a failed
     * install has just deleted.
     */
    static File write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    @Test
    public void installsEagerModulesAndCopiesConfig() throws Exception {
        // dst is not created here, so install has to create it.
        File src = tmp.newFolder("src"), dst = new File(tmp.getRoot(), "dst");
        write(new File(src, "config.json"), CONFIG.getBytes());
        write(new File(src, "a.zip"), zipOf("index.js", "x".getBytes()));

        BundleConfig config = BundleInstaller.install(src.getPath(), dst.getPath());

        assertEquals("9", config.version);
        // Module a at version 1 is unpacked into dst/a/1.
        assertEquals("x", new String(Files.readAllBytes(new File(dst, "a/1/index.js").toPath())));
        assertTrue(new File(dst, "a/1/.SUCCESS").exists());
        assertEquals(CONFIG, new String(Files.readAllBytes(new File(dst, "config.json").toPath())));
        assertFalse(new File(dst, "b").exists()); // lazy: left to ModuleDownloader
        // After a successful install the source folder is gone.
        assertFalse(src.exists());
    }

    @Test
    public void failsWithoutConfigOrEagerModule() throws Exception {
        File src = tmp.newFolder("src"), dst = new File(tmp.getRoot(), "dst");
        write(new File(src, "a.zip"), zipOf("index.js", "x".getBytes()));
        assertNull(BundleInstaller.install(src.getPath(), dst.getPath())); // no config.json
        // A failed install removes the source folder too, which is why the next step relies on
        // write recreating src.
        assertFalse(src.exists());

        write(new File(src, "config.json"), CONFIG.getBytes()); // a.zip missing
        assertNull(BundleInstaller.install(src.getPath(), dst.getPath()));
        // With an eager module missing, install returns null and leaves no config.json in dst.
        assertFalse(new File(dst, "config.json").exists());
    }

    @Test
    public void unzipMarksSuccessAndDeletesZip() throws Exception {
        File zip = write(new File(tmp.getRoot(), "m.zip"), zipOf("f.txt", "y".getBytes()));
        File dir = new File(tmp.getRoot(), "m/1");
        // On success unzip returns true, extracts the entry, writes the .SUCCESS marker and
        // deletes the zip.
        assertTrue(BundleInstaller.unzip(zip.getPath(), dir.getPath()));
        assertTrue(new File(dir, "f.txt").exists() && new File(dir, ".SUCCESS").exists());
        assertFalse(zip.exists());

        // A file that is not a zip makes unzip return false, and the .SUCCESS marker left in the
        // folder by the run above is gone as well.
        write(zip, "not a zip".getBytes());
        assertFalse(BundleInstaller.unzip(zip.getPath(), dir.getPath()));
        assertFalse(new File(dir, ".SUCCESS").exists());
    }
}
