/*
 * Three static helpers with native bodies: two take a Context and one an InputStream, and each
 * returns a String.
 */
package com.dataeye.core;

import android.content.Context;

import java.io.InputStream;

public class ConfigReader {

    public native static String a(Context context);

    private native static String a(InputStream is);

    public native static String b(Context context);
}
