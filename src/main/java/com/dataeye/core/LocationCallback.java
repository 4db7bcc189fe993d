/*
 * Receives location updates and only logs the latitude and longitude, at debug level, under a
 * fixed tag.
 */
package com.dataeye.core;

import android.location.Location;
import android.location.LocationListener;
import android.util.Log;

class LocationCallback implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
        Log.d("DataEye", "location " + location.getLatitude() + "," + location.getLongitude());
    }
}
