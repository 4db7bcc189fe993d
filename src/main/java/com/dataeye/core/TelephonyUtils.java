package com.dataeye.core;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 电话信息工具类
 */
class TelephonyUtils {
    /**
     * Same parameter list as SimUtils.getTelephonyManager, a Context plus a service name.
     */
    public native static TelephonyManager a(Context context, String name);
}
