/*
 * Sends BinaryStruct bodies by HTTP POST and holds many device and string helpers with native
 * bodies. post builds one shared HttpClient on first use and returns the raw response. That client
 * uses RetryHandler, a pooled http-only connection manager and WorkerThread's timeouts. send wraps
 * post, consumes the body and reports whether the reply was 200. ReportManager.upload uses send,
 * while ConfigManager.update uses post and reads the body itself.
 */
package com.dataeye.core;

import android.content.Context;
import android.os.Build;

import com.dataeye.codec.BinaryStruct;

import java.util.ArrayList;
import java.util.Map;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

public class SdkUtils {
    /**
     * Shared by every request; the client takes it when first built.
     */
    static HttpRequestRetryHandler retryHandler = new RetryHandler();
    private static HttpClient httpClient = null;

    public native static void b(String value);

    public native static String a(Context context);

    public native static String b(Context context);

    public native static String c(Context context);

    public native static String d(Context context);

    public native static String f(Context context);

    public native static String g(Context context);

    public native static boolean a(Context context, String... permissions);

    public native static String h(Context context);

    public native static String i(Context context);

    public native static String c();

    public native static String d();

    public native static String e();

    public native static String f();

    public native static String g();

    public native static String h();

    public native static String i();

    /**
     * The Android API level.
     */
    public static int getApiLevel() {
        // Build.VERSION.SDK_INT, for example 21 on Android 5.0.
        return Build.VERSION.SDK_INT;
    }

    public native static String j(Context context);

    public native static String k(Context context);

    public native static String l(Context context);

    public native static String a(String value);

    public native static String b(String key, String value);

    public native static String c(String value);

    public native static String d(String value);

    public native static Map g(String value);

    public native static int h(String value);

    public native static String q(Context context);

    public native static boolean a();

    public native static boolean m(Context context);

    public native static boolean j();

    public native static boolean n(Context context);

    public native static boolean o(Context context);

    public native static boolean p(Context context);

    public native static String r(Context context);

    public native static String s(Context context);

    public native static byte[] a(byte[] data);

    /**
     * Posts the struct; true when the server answers 200.
     */
    public static boolean send(String url, BinaryStruct data) {
        HttpResponse response = post(url, data);
        if (response == null) {
            return false;
        }
        // Consuming the entity returns the pooled connection; an IOException here gives false even
        // for a 200 reply.
        try {
            EntityUtils.consume(response.getEntity());
        } catch (IOException e) {
            return false;
        }
        // Only 200 counts as success; 204 or any redirect gives false, and the caller keeps its
        // records.
        return response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
    }

    public native static String f(String value);

    /**
     * Posts the bytes of the struct, retried by retryHandler; null when the server can't be
     * reached. The server is plain http, so no TLS socket factory is made.
     */
    public static HttpResponse post(String url, BinaryStruct data) {
        // The lock makes concurrent first calls build a single client. The timeouts are read only
        // here, so later changes to WorkerThread.shortTimeout or longTimeout do not reach the
        // client.
        synchronized (SdkUtils.class) {
            if (httpClient == null) {
                // The connect timeout is shortTimeout (6000 ms) and the socket read timeout
                // longTimeout (60000 ms). Only the http scheme is registered, so other schemes
                // have no socket factory.
                httpClient = HttpClientBuilder.create().setRetryHandler(retryHandler)
                        .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder
                                .<ConnectionSocketFactory>create()
                                .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
                        .setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(WorkerThread.shortTimeout)
                                .setSocketTimeout(WorkerThread.longTimeout).build())
                        .build();
            }
        }
        HttpPost post = new HttpPost(url);
        // The body is the struct's top-level fields with no begin or end head, as toByteArray
        // writes them.
        post.setEntity(new ByteArrayEntity(data.toByteArray()));
        try {
            // The caller must consume or read the entity to give the connection back to the pool.
            return httpClient.execute(post);
        } catch (IOException e) {
            // null also covers failures that remain after all retries; a RuntimeException is not
            // caught.
            return null;
        }
    }

    private native static HttpHost j(String host);

    public native static void a(String key, String value);

    public native static int e(Context context);

    public native static ArrayList a(String key, ArrayList list);

    private native static String t(Context context);

    public native static String i(String value);

    public native static byte[] e(String path);

    private native static void c(String path, String data);

    public native static void k();

    private native static String k(String value);

    public native static String l();
}
