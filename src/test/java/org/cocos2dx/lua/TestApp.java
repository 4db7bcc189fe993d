/*
 * Shared setup for the Robolectric tests. start fakes the phone state, resets analytics, and boots
 * AppActivity through its lifecycle; await polls a condition while draining the main looper.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.dataeye.core.DataEyeSdk;
import com.dataeye.core.ReportManager;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * Starts the app as Android does, with the given SIM (null for none), pointed at serverHost.
 */
final class TestApp {
    static ActivityController<AppActivity> start(String imsi, String serverHost) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted first so the app's telephony reads are permitted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        tm.setDeviceId("860000000000001");
        tm.setSubscriberId(imsi);
        // The operator is the first five IMSI digits, 46001 from 460011234567890. No SIM gives an
        // empty operator and a null serial.
        tm.setSimOperator(imsi == null ? "" : imsi.substring(0, 5));
        tm.setSimSerialNumber(imsi == null ? null : "8986" + imsi);
        // Reset so that each start initialises the analytics SDK again instead of keeping an
        // earlier test's state.
        DataEyeSdk.initialized = false;
        ReportManager.serverHost = serverHost;
        // setup drives create, start and resume, so AppActivity sees every fake set above.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // Checks every 50 ms for up to 15 seconds. It idles the main looper before each check so
        // posted work can run, and fails the test once the deadline passes.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }
}
