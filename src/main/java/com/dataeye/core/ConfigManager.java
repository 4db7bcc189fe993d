/*
 * Fetches online config parameters and keeps them in configParams. Before set-up, update stores a
 * FlushTask that runPending later runs; after set-up, it posts a fetch to the WorkerThread. The
 * fetch posts a PropertyBag holding the app id, parses the reply as a PropertyBag and then calls
 * the listener.
 */
package com.dataeye.core;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.analytics.PropertyBag;
import com.dataeye.codec.BinaryReader;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

public class ConfigManager {
    private static Flushable flushCallback = null;
    public static Map configParams = null;

    public static void setConfig(PropertyBag config) {
        // configParams becomes null when the reply has no tag 1.
        configParams = config.values;
    }

    public static void setFlushCallback(Flushable callback) {
        flushCallback = callback;
    }

    /**
     * Fetches the parameters on the worker thread, then calls the listener; before set-up
     * (initialized false) the update is kept and runs once set-up is done.
     */
    public static void update(boolean initialized, final ConfigParamsUpdateListener listener) {
        if (!initialized) {
            // Only one pending update is kept and the listener is dropped; the kept FlushTask
            // calls DCConfigParams.update instead.
            setFlushCallback(new FlushTask());
            return;
        }
        WorkerThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                PropertyBag request = new PropertyBag();
                request.key = DataEyeSdk.appId;
                HttpResponse response = SdkUtils.post(getConfigUrl(), request);
                if (response == null) {
                    return;
                }
                try {
                    // The body is read before the status check, which also releases the pooled
                    // connection for non-200 replies.
                    byte[] body = EntityUtils.toByteArray(response.getEntity());
                    if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                        return;
                    }
                    PropertyBag config = new PropertyBag();
                    // Only IOException is caught. An IllegalStateException from readFrom, as when
                    // tag 0 is missing, leaves run, and the listener is not called.
                    config.readFrom(new BinaryReader(body));
                    setConfig(config);
                } catch (IOException e) {
                    return;
                }
                // The listener runs on the worker thread, and only after a 200 reply has been
                // parsed.
                if (listener != null) {
                    listener.callback();
                }
            }
        });
    }

    /**
     * Runs the update kept before set-up, if any.
     */
    public static void runPending() {
        Flushable pending = flushCallback;
        // The field is cleared before the call, so a stored FlushTask runs at most once.
        flushCallback = null;
        if (pending != null) {
            pending.flush();
        }
    }

    /**
     * The address of the online config.
     */
    public static String getConfigUrl() {
        return "http://" + ReportManager.serverHost + "/config";
    }

    static native Flushable getFlushCallback();
}
