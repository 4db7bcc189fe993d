/*
 * Keeps a LocationManager field and one LocationCallback created at class load; the native
 * a(Context) returns an array of strings.
 */
package com.dataeye.core;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationUtils {
    private static LocationManager locationManager;
    private static LocationListener locationListener = new LocationCallback();

    /**
     * 获取经纬度
     */
    public native static String[] a(Context context);
}
