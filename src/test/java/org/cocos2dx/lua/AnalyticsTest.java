/*
 * End-to-end Robolectric tests of the analytics path. Each test starts the app through TestApp
 * against a stub AnalyticsServer serving two online parameters, calls Dataeye, then polls until
 * the server has the expected reports or the local database is empty. Helpers gather every
 * received report into one list, checking each report's app key and channel, and index events by
 * name plus level name. The tests cover tracking events, sessions, crash reports, offline
 * retention, deferred config fetch, and the Trigger and JumpCP config rules.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dataeye.analytics.ByteBlock;
import com.dataeye.analytics.EventRecord;
import com.dataeye.analytics.PropertyBag;
import com.dataeye.analytics.ReportRequest;
import com.dataeye.analytics.SessionRecord;
import com.dataeye.core.ConfigManager;
import com.dataeye.core.CrashHandler;
import com.dataeye.core.DbManager;
import com.dataeye.core.ReportManager;
import com.dataeye.stub.AnalyticsServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private AnalyticsServer server;

    @Before
    public void startServer() throws Exception {
        // Served as online parameters: coins parses as an int and title does not.
        Map<String, String> config = new HashMap<String, String>();
        config.put("coins", "25");
        config.put("title", "hello");
        server = new AnalyticsServer(config);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Merges one list from every report received so far, chosen by name: "events", "sessions", or
     * errors for any other name. Every report must carry the expected app key and channel.
     */
    private List<Object> received(String list) {
        List<Object> all = new ArrayList<Object>();
        for (ReportRequest report : server.reports()) {
            assertEquals("DCAPP0001", report.appKey);
            assertEquals("1001", report.channel);
            all.addAll("events".equals(list) ? report.events : "sessions".equals(list) ? report.sessions : report.errors);
        }
        return all;
    }

    private Map<String, Map> events() {
        Map<String, Map> byName = new HashMap<String, Map>();
        for (Object o : received("events")) {
            EventRecord event = (EventRecord) o;
            // The key is name plus level name. itemBuy with level "" stays itemBuy; setLevel,
            // which has no levelName, becomes setLevelnull; an event with no params maps to null
            // under its bare name. A repeated key keeps the last event.
            byName.put(event.eventName + (event.params == null ? "" : event.params.get("levelName")), event.params);
        }
        return byName;
    }

    private static boolean stored() {
        // True while the local database still holds any record.
        return !DbManager.getInstance().getRecords(DbManager.getDbHelper().getDatabase()).isEmpty();
    }

    @Test
    public void eachTrackingCallArrivesAsAnEventWithItsValues() throws Exception {
        TestApp.start("460001234567890", server.host());
        Dataeye.setLevel(12);
        Dataeye.addTag("vip", "gold");
        Dataeye.begin("L1");
        Dataeye.complete("L1");
        Dataeye.fail("L2", "boss");
        Dataeye.buy("sword", "weapon", 2, 100, "shop", "6");
        Dataeye.get("shield", "armor", 1, "gift");
        Dataeye.consume("potion", "drink", 3, "heal");
        Dataeye.setCoinNum(500, "bank");
        Dataeye.gain("quest", "gold", 50, 450);
        Dataeye.lost("repair", "gold", 20, 500);
        Dataeye.paymentSuccess("o1", "iap1", 6.5f, "CNY", "mm");
        Dataeye.onEvent("opened");
        Dataeye.buyInLevel("sword", "weapon", 1, 50, "shop", "3", "L3");
        Dataeye.getInLevel("shield", "armor", 1, "drop", "L3");
        Dataeye.consumeInLevel("potion", "drink", 1, "heal", "L3");
        Dataeye.gainInLevel("kill", "gold", 5, 495, "L3");
        Dataeye.lostInLevel("die", "gold", 5, 500, "L3");
        Dataeye.paymentSuccessInLevel("o2", "iap2", 1f, "CNY", "mm", "L3");
        // The 20 keys are the 19 calls above plus openAdTracking, which this test never calls
        // itself. Waiting for an empty database as well means nothing is still queued.
        TestApp.await(() -> events().size() == 20 && !stored());

        Map<String, Map> events = events();
        assertTrue(events.containsKey("openAdTracking"));
        // opened carries no params, so the helper maps it to null.
        assertEquals(null, events.get("opened"));
        assertEquals("12", events.get("setLevelnull").get("level"));
        assertEquals("gold", events.get("addTagnull").get("value"));
        assertTrue(events.containsKey("levelBeginL1") && events.containsKey("levelCompleteL1"));
        assertEquals("boss", events.get("levelFailL2").get("reason"));
        assertEquals("[sword, weapon, 2, 100, shop, 6]", values(events.get("itemBuy"), "itemId", "itemType", "number", "bcoinNum", "reason", "amount"));
        assertEquals("[shield, 1, gift]", values(events.get("itemGet"), "itemId", "number", "cointType"));
        assertEquals("[potion, 3, heal]", values(events.get("itemConsume"), "itemId", "number", "reason"));
        assertEquals("[500, bank]", values(events.get("coinNumnull"), "balNum", "uniPlace"));
        assertEquals("[quest, gold, 50, 450]", values(events.get("coinGain"), "reason", "finalAmount", "amountVariable", "originAmount"));
        assertEquals("[repair, 20]", values(events.get("coinLost"), "reason", "amountVariable"));
        assertEquals("[o1, iap1, 6.5, CNY, mm]", values(events.get("paymentSuccess"), "orderId", "iapId", "currencyAmount", "currencyType", "paymentType"));
        assertEquals("[sword, 50]", values(events.get("itemBuyL3"), "itemId", "bcoinNum"));
        assertEquals("[drop]", values(events.get("itemGetL3"), "cointType"));
        assertEquals("[heal]", values(events.get("itemConsumeL3"), "reason"));
        assertEquals("[kill]", values(events.get("coinGainL3"), "reason"));
        assertEquals("[die]", values(events.get("coinLostL3"), "reason"));
        assertEquals("[o2, 1.0]", values(events.get("paymentSuccessL3"), "orderId", "currencyAmount"));
    }

    /**
     * Collects the values for the given keys in order, with a missing key shown as null, and
     * returns them in List.toString form such as [a, b].
     */
    private static String values(Map params, String... keys) {
        List<Object> values = new ArrayList<Object>();
        for (String key : keys) {
            values.add(params.get(key));
        }
        return values.toString();
    }

    @Test
    public void resumeAndPauseOpenAndCloseASession() throws Exception {
        ActivityController<AppActivity> app = TestApp.start("460001234567890", server.host());
        // Taken after start, so the session's start time must not be later than this.
        long resumed = System.currentTimeMillis();
        // Sleeping more than a second makes duration at least 1; it must equal the elapsed
        // milliseconds divided by 1000.
        Thread.sleep(1100);
        app.pause();
        TestApp.await(() -> received("sessions").size() == 1);
        SessionRecord session = (SessionRecord) received("sessions").get(0);
        assertTrue(session.startTime <= resumed && session.endTime - session.startTime >= 1100);
        assertEquals((session.endTime - session.startTime) / 1000, session.duration);
        assertEquals("DCAPP0001", session.appKey);
        assertEquals("1001", session.channel);
        // A random UUID's text form is 36 characters long.
        assertEquals(36, session.sessionId.length());
    }

    @Test
    public void anUncaughtExceptionIsStoredAndSentThenThePreviousHandlerRuns() throws Exception {
        TestApp.start("460001234567890", server.host());
        final List<Throwable> previous = new ArrayList<Throwable>();
        // The earlier default handler is saved and put back in finally, so later tests see it
        // unchanged.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before the CrashHandler is built; the test expects the error to reach this
        // handler after CrashHandler has dealt with it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> previous.add(error));
        try {
            new CrashHandler(RuntimeEnvironment.getApplication());
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            // join waits until the thread has died, and by then its uncaught-exception handling
            // has finished.
            crashing.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("boom", previous.get(0).getMessage());
        TestApp.await(() -> received("errors").size() == 1);
        ByteBlock error = (ByteBlock) received("errors").get(0);
        // The stored name is the exception's toString: the class name, then the message.
        assertEquals("java.lang.IllegalStateException: boom", error.name);
        assertEquals(error.size, error.data.length);
        // The data holds stack text naming this test class, where the lambda threw.
        assertTrue(new String(error.data).contains("AnalyticsTest"));
    }

    @Test
    public void recordsStayStoredWhileTheServerIsDownAndGoOnTheNextSend() throws Exception {
        // Reports go to an address where the send is expected to fail, which shows up as
        // errorCount rising.
        TestApp.start("460001234567890", "127.0.0.1:9");
        // Read before the event, because errorCount is static and may already hold counts from
        // earlier tests.
        final int failures = ReportManager.errorCount;
        Dataeye.onEvent("offline");
        TestApp.await(() -> ReportManager.errorCount > failures);
        assertTrue(stored());

        // Pointing serverHost at the stub lets the next send get through; the stored offline event
        // must arrive along with the new one.
        ReportManager.serverHost = server.host();
        Dataeye.onEvent("online");
        TestApp.await(() -> events().containsKey("offline") && events().containsKey("online") && !stored());
    }

    @Test
    public void onlineConfigAskedBeforeSetUpIsFetchedOnceSetUp() throws Exception {
        // Clears fetched parameters, so the values must come from a fetch made during this start.
        ConfigManager.configParams = null;
        TestApp.start("460001234567890", server.host());
        TestApp.await(() -> Dataeye.getIntOnlineConfig("coins", 0) == 25);
        assertEquals("hello", Dataeye.getStringOnlineConfig("title", "x"));
        assertEquals("x", Dataeye.getStringOnlineConfig("absent", "x"));
        assertEquals(3, Dataeye.getIntOnlineConfig("absent", 3));
        // title is "hello", which does not parse, so the int default 4 comes back.
        assertEquals(4, Dataeye.getIntOnlineConfig("title", 4));
    }

    @Test
    public void triggerChoosesTheChannelAndVersionRuleOrAllAndJumpCpNeedsTheChannel() {
        // The ALL rule is the fallback. The expected labels imply a running version code of 1:
        // VersionType 1 matches only code 1, type 2 matches code 2 as an upper bound, type 3
        // matches code 1 but not 2, while VersionCode 0 and VersionType 0 both match. Channel 2002
        // never matches.
        String all = "{\"ChannelID\":\"ALL\",\"VersionCode\":0,\"on\":\"all\"}";
        String[][] cases = {
            { "{\"ChannelID\":\"1001\",\"VersionCode\":0,\"on\":\"any\"}", "any" },
            { "{\"ChannelID\":\"1001\",\"VersionCode\":1,\"VersionType\":1,\"on\":\"same\"}", "same" },
            { "{\"ChannelID\":\"1001\",\"VersionCode\":2,\"VersionType\":1,\"on\":\"same\"}", "all" },
            { "{\"ChannelID\":\"1001\",\"VersionCode\":2,\"VersionType\":2,\"on\":\"upTo\"}", "upTo" },
            { "{\"ChannelID\":\"1001\",\"VersionCode\":2,\"VersionType\":3,\"on\":\"from\"}", "all" },
            { "{\"ChannelID\":\"1001\",\"VersionCode\":1,\"VersionType\":3,\"on\":\"from\"}", "from" },
            { "{\"ChannelID\":\"1001\",\"VersionCode\":5,\"VersionType\":0,\"on\":\"typeless\"}", "typeless" },
            { "{\"ChannelID\":\"2002\",\"VersionCode\":0,\"on\":\"other\"}", "all" },
        };
        for (String[] c : cases) {
            // Each case pairs the ALL rule with one channel rule; the kept Trigger is identified
            // by its on label.
            config("Trigger", "[" + all + "," + c[0] + "]");
            assertTrue(c[1], Dataeye.getStringOnlineConfig("Trigger", "").contains("\"on\":\"" + c[1] + "\""));
        }
        // With only another channel's rule and no ALL rule, nothing matches and the key is absent,
        // so the default comes back.
        config("Trigger", "[" + cases[7][0] + "]");
        assertEquals("off", Dataeye.getStringOnlineConfig("Trigger", "off"));
        config("JumpCP", "1001,1003");
        assertEquals("1001,1003", Dataeye.getStringOnlineConfig("JumpCP", "no"));
        // 1002,10010 is dropped even though 10010 begins with 1001, so the channel must equal a
        // whole list item.
        config("JumpCP", "1002,10010");
        assertEquals("no", Dataeye.getStringOnlineConfig("JumpCP", "no"));
    }

    /**
     * Passes a one-entry PropertyBag to ConfigManager.setConfig with no server round trip; later
     * reads show what setConfig kept.
     */
    private static void config(String key, String value) {
        PropertyBag bag = new PropertyBag();
        bag.values = new HashMap();
        bag.values.put(key, value);
        ConfigManager.setConfig(bag);
    }
}
