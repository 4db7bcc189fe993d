/*
 * Reads online parameters from ConfigManager's shared map. update passes the registered listener
 * to ConfigManager, together with whether the library is set up.
 */
package com.dataeye;

import com.dataeye.core.ConfigManager;
import com.dataeye.core.DataEyeSdk;

import java.util.Map;

/**
 * 在线参数：从统计服务器获取，读取时缺少或无法解析则返回默认值
 */
public class DCConfigParams {
    private static ConfigParamsUpdateListener listener = null;

    public static void setConfigParamsUpdateListener(ConfigParamsUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update() {
        ConfigManager.update(DataEyeSdk.initialized, listener);
    }

    public static int getParameterInt(String key, int defaultValue) {
        try {
            // A missing key falls back to the default's own text, which parses back to the
            // default. A present value that is not a number, such as "hello", throws and also
            // yields the default.
            return Integer.parseInt(getParameterString(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String getParameterString(String key, String defaultValue) {
        Map params = ConfigManager.configParams;
        // A map that has not been fetched yet is handled like a missing key.
        Object value = params == null ? null : params.get(key);
        return value == null ? defaultValue : value.toString();
    }
}
