/*
 * Tests three parts of the helper library. Codec builds device and code info as JSON, encrypts it
 * to hex and back, reads assets and runs a periodic logging timer. ZipUtil.unzip extracts
 * archives, and PrefsWriter and PrefsReader store values keyed by an integer id as well as by
 * name. Tests that need device facts start the app through TestApp first, so the telephony fakes
 * are in place. The zip and prefs tests need only the file system or the context.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.raldetia.util.Codec;
import com.raldetia.util.Constants;
import com.raldetia.util.ZipUtil;
import com.raldetia.util.prefs.PrefsReader;
import com.raldetia.util.prefs.PrefsWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void codecBuildsDeviceInfoAndEncryptsForUpload() throws Exception {
        TestApp.start("460001234567890", "127.0.0.1:9");
        // Stored before buildDeviceInfo, whose JSON is expected to embed this object under
        // PREFS_KEY; the uid check below reads it back.
        PrefsWriter.saveString(context, Constants.PREFS_NAME, Constants.PREFS_KEY, "{\"uid\":\"u1\"}", Constants.PREFS_ID);
        JSONObject info = Codec.buildDeviceInfo(context);
        assertEquals("300008000001", info.getString("appid"));
        assertEquals("1", info.getString("msdkid"));
        assertEquals("1001", info.getString("channelid"));
        assertEquals("1", info.getString("subchannelid"));
        assertEquals("mm", info.getString("paySdk"));
        assertEquals("3.1", info.getString("paySdkVersion"));
        assertEquals(1, info.getInt("versionCode"));
        assertEquals("1.0", info.getString("versionName"));
        assertEquals("Game", info.getString("appName"));
        // deviceId and imsi come from the TestApp fakes. The operator is the first five IMSI
        // digits, 46000 from 460001234567890.
        assertEquals("860000000000001", info.getString("deviceId"));
        assertEquals("460001234567890", info.getString("imsi"));
        assertEquals("46000", info.getString("operator"));
        assertEquals("Android|" + android.os.Build.VERSION.RELEASE, info.getString("platform"));
        assertEquals("u1", info.getJSONObject(Constants.PREFS_KEY).getString("uid"));
        // Only the appid and the given code go in, in that key order once serialised.
        assertEquals("{\"appid\":\"300008000001\",\"code\":\"C1\"}", Codec.buildCodeInfo("C1").toString());

        String text = info.toString();
        // Only the round trip is pinned down, not the cipher. Any change that keeps lowercase hex
        // output and a lossless decrypt still passes.
        String sealed = Codec.encrypt(text);
        assertNotEquals(text, sealed);
        assertTrue(sealed.matches("[0-9a-f]+"));
        assertEquals(text, Codec.decrypt(sealed));
        assertTrue(Codec.readAsset(context, "pay_config.json").contains("\"channels\""));
        // Robolectric runs the app in a single process, so this is expected to be true.
        assertTrue(Codec.isMainProcess(context));
    }

    @Test
    public void timerLogsDeviceInfoAndRestartReplacesItsTask() throws Exception {
        TestApp.start("460001234567890", "127.0.0.1:9");
        // A 20 ms period makes the first tick come quickly. The await then polls until some
        // MarsPay line holds the faked IMSI.
        Codec.startTimer(context, 20);
        TestApp.await(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MarsPay")) {
                if (item.msg.contains("\"imsi\":\"460001234567890\"")) {
                    return true;
                }
            }
            return false;
        });
        // Restarting with an hour-long period must replace the 20 ms task rather than add a second
        // one.
        Codec.startTimer(context, 3600000);
        // The first pause lets a tick already in flight land before the clear. After the second
        // pause, any new MarsPay line would mean the old task still runs.
        Thread.sleep(100);
        ShadowLog.clear();
        Thread.sleep(100);
        assertTrue(ShadowLog.getLogsForTag("MarsPay").isEmpty());
    }

    @Test
    public void unzipSkipsEntriesOutsideTheTarget() throws Exception {
        File dir = Files.createTempDirectory("zip").toFile();
        File zip = new File(dir, "in.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a/b.txt"));
            out.write("inside".getBytes());
            // The ../ prefix names a path that climbs out of the target folder.
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("outside".getBytes());
        }
        File target = new File(dir, "out");
        ZipUtil.unzip(zip.getPath(), target.getPath());
        assertEquals("inside", new String(Files.readAllBytes(new File(target, "a/b.txt").toPath())));
        // Were the ../ entry followed, evil.txt would land in dir, one level above out.
        assertFalse(new File(dir, "evil.txt").exists());
    }

    @Test
    public void prefsReaderReadsWhatPrefsWriterWroteUnderItsId() {
        // Ints are read back as strings, so 42 comes back as "42".
        PrefsWriter.saveInt(context, "p", "count", 42, 3);
        PrefsWriter.saveString(context, "p", "name", "n", 3);
        assertEquals("42", PrefsReader.read(context, "p", "count", "", 3));
        assertEquals("n", PrefsReader.read(context, "p", "name", "", 3));
        // The same key under id 4 gives the default, so the id is part of what keys a value.
        assertEquals("d", PrefsReader.read(context, "p", "count", "d", 4));
        assertEquals("d", PrefsReader.read(context, "p", "missing", "d", 3));
        // An empty key written under another id must leave id 3's values as they were.
        PrefsWriter.saveString(context, "p", "", "x", 5);
        assertEquals("42", PrefsReader.read(context, "p", "count", "", 3));
    }
}
