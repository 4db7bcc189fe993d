package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dataeye.DCAgent;
import com.dataeye.analytics.EventRecord;
import com.dataeye.analytics.ReportRequest;
import com.dataeye.core.DbManager;
import com.dataeye.stub.AnalyticsServer;
import com.raldetia.pay.PayManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startRunsEachPartAndExitReleasesThemAndSendsWhatIsStored() throws Exception {
        // Copies Android log output to standard out, so a failing run shows what the app logged.
        ShadowLog.stream = System.out;
        // An empty map makes every /config answer carry no values.
        final AnalyticsServer server = new AnalyticsServer(Collections.<String, String>emptyMap());
        try {
            // The 46000-prefixed IMSI is expected to select the mm pay channel and enable
            // PayManager, as checked just below.
            ActivityController<AppActivity> app = TestApp.start("460001234567890", server.host());
            assertSame(app.get(), AppActivity.getInstance());
            assertEquals("mm", PayManager.getCurrentChannelName());
            assertTrue(PayManager.enabled);

            // Mode 2 applies only to this test. The finally block puts mode 1 back so later tests
            // in the same JVM don't inherit it.
            DCAgent.setReportMode(2);
            Dataeye.onEvent("lastEvent");
            // Channel.exit is expected to finish the activity. Destroy is then driven by hand, and
            // after it PayManager must have dropped its channel.
            Channel.exit();
            assertTrue(app.get().isFinishing());
            app.destroy();
            assertEquals(null, PayManager.getCurrentChannelName());
            // Polled because reports arrive asynchronously. The check passes once three things
            // hold: some report holds the lastEvent record, exactly one session was sent across
            // all reports, and no record is left in the local database.
            TestApp.await(() -> {
                boolean event = false;
                int sessions = 0;
                for (ReportRequest report : server.reports()) {
                    for (Object o : report.events) {
                        // Events are plain Objects in ReportRequest, hence the cast. The |= keeps
                        // the flag set once any report has had the event.
                        event |= "lastEvent".equals(((EventRecord) o).eventName);
                    }
                    sessions += report.sessions.size();
                }
                return event && sessions == 1 && DbManager.getInstance().getRecords(DbManager.getDbHelper().getDatabase()).isEmpty();
            });
        } finally {
            // Runs even when an assertion fails, so neither the report mode nor the server's port
            // outlives this test.
            DCAgent.setReportMode(1);
            server.stop();
        }
    }

    @Test
    public void toolGivesAppAndDeviceInfo() {
        Context context = RuntimeEnvironment.getApplication();
        TestApp.start("460011234567890", "127.0.0.1:9");
        // Written after start, yet getAndroidId below must return it, so Tool is expected to read
        // the setting when called.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef0123");
        assertEquals("com.torsavio.dmxddx.yyh", Tool.getPackName());
        assertEquals(1, Tool.getVersionCode());
        assertEquals("1.0", Tool.getVersionName());
        assertEquals("Game", Tool.getAppName());
        assertEquals("DCAPP0001", Tool.getMDString("DC_APPID", ""));
        assertEquals(1001, Tool.getMDInt("DC_CHANNEL", 0));
        assertTrue(Tool.getMDBool("DEBUG", false));
        assertTrue(Tool.isDebug());
        assertEquals("460011234567890", Tool.getIMSI());
        // TestApp builds the serial as 8986 plus the IMSI: 8986 + 460011234567890.
        assertEquals("8986460011234567890", Tool.getSimSerNumber());
        assertEquals("0123456789abcdef0123", Tool.getAndroidId(context));
        assertEquals("860000000000001", Tool.getIMEI(context));
        // The expected 32 characters are the 15-digit IMEI, then the first 16 characters of the
        // android id, then g.
        assertEquals("8600000000000010123456789abcdefg", Tool.getUUID(context));
        assertEquals(Build.MODEL, Tool.getModel());
        assertEquals(Build.VERSION.RELEASE, Tool.getAndroidVersion());
        // An IMSI starting 46001 is expected to give the operator name unicom.
        assertEquals("unicom", Tool.getOperators());
    }

    @Test
    public void imeiFallsBackToAndroidIdAndOperatorFollowsImsiPrefix() {
        Context context = RuntimeEnvironment.getApplication();
        // Null IMSI: TestApp leaves the SIM operator empty and the serial null.
        TestApp.start(null, "127.0.0.1:9");
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no device id, getIMEI falls back to the android id. A 16-character id is cut to its
        // first 15 characters, while a 4-character id and the id set after it both give fifteen
        // 1s.
        shadowOf(tm).setDeviceId(null);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        assertEquals("0123456789abcde", Tool.getIMEI(context));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123");
        assertEquals("111111111111111", Tool.getIMEI(context));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("111111111111111", Tool.getIMEI(context));
        // For that same id, getAndroidId gives sixteen 2s rather than the id itself.
        assertEquals("2222222222222222", Tool.getAndroidId(context));

        assertEquals("", Tool.getIMSI());
        assertEquals("unknown", Tool.getOperators());
        // Each prefix plus ten digits makes a 15-digit IMSI. 46020 is expected to give cm, while
        // 45412 gives unknown.
        String[][] prefixes = { { "46020", "cm" }, { "46006", "unicom" }, { "46011", "ct" }, { "45412", "unknown" } };
        for (String[] prefix : prefixes) {
            shadowOf(tm).setSubscriberId(prefix[0] + "1234567890");
            assertEquals(prefix[1], Tool.getOperators());
        }
    }

    @Test
    public void loginScreenChecksForUpdate() {
        TestApp.start(null, "127.0.0.1:9");
        // Opening LoginUI is expected to run the update query. The GameSdk stub always answers
        // NO_UPDATE, which is 0, and the app logs that as result=0 under LeBian.
        GameLogic.uiOpen("LoginUI");
        assertEquals("result=0", ShadowLog.getLogsForTag("LeBian").get(0).msg);
        assertEquals("1.0", LeBianUpdate.getVerName());
        assertEquals(1, LeBianUpdate.getVerCode());
    }
}
