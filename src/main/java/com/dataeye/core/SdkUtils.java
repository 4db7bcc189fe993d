package com.dataeye.core;

import android.content.Context;

import com.dataeye.codec.BinaryStruct;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpRequestRetryHandler;

/**
 * Several names exist in both a Context form and a String form, among them b, c, d, f, g, h and i.
 * The argument type decides which one runs, and a null literal needs a cast to compile.
 */
public class SdkUtils {
    /**
     * Built once when the class initialises and held for the life of the class loader.
     */
    static HttpRequestRetryHandler retryHandler = new RetryHandler();

    public native static void b(String value);

    public native static String a(Context context);

    public native static String b(Context context);

    public native static String c(Context context);

    public native static String d(Context context);

    public native static String f(Context context);

    public native static String g(Context context);

    /**
     * Varargs: calling with no names passes an empty array, while an explicit null passes a null
     * array.
     */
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

    public native static int b();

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

    public native static boolean a(String url, BinaryStruct data);

    public native static String f(String value);

    public native static HttpResponse b(String url, BinaryStruct data);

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
