package com.dataeye.core;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.analytics.PropertyBag;
import com.dataeye.codec.BinaryReader;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class ConfigManager {
    /**
     * Both start null. configParams is public and replaceable, so readers must allow for null.
     */
    private static Flushable flushCallback = null;
    public static Map configParams = null;

    public static void a(PropertyBag config) {
        configParams = config.values;
    }

    public static void a(Flushable callback) {
        flushCallback = callback;
    }

    /**
     * Fetches the parameters on the worker thread, then calls the listener; before set-up (b
     * false) the update is kept and runs once set-up is done.
     */
    public static void a(boolean b, final ConfigParamsUpdateListener listener) {
        if (!b) {
            a(new FlushTask());
            return;
        }
        WorkerThread.access$2300().post(new Runnable() {
            @Override
            public void run() {
                PropertyBag request = new PropertyBag();
                request.key = DataEyeSdk.appId;
                HttpResponse response = SdkUtils.b(a(), request);
                if (response == null) {
                    return;
                }
                try {
                    byte[] body = EntityUtils.toByteArray(response.getEntity());
                    if (response.getStatusLine().getStatusCode() != 200) {
                        return;
                    }
                    PropertyBag config = new PropertyBag();
                    config.readFrom(new BinaryReader(body));
                    a(config);
                } catch (IOException e) {
                    return;
                }
                if (listener != null) {
                    listener.callback();
                }
            }
        });
    }

    /**
     * Runs the update kept before set-up, if any.
     */
    public static void b() {
        Flushable pending = flushCallback;
        flushCallback = null;
        if (pending != null) {
            pending.a();
        }
    }

    /**
     * The address of the online config.
     */
    public static String a() {
        return "http://" + ReportManager.serverHost + "/config";
    }

    static native Flushable access$2300();
}
