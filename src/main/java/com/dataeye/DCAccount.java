/*
 * Records account attributes as named events through ReportManager.saveEvent, each value passed as
 * a string under a fixed key.
 */
package com.dataeye;

import com.dataeye.core.ReportManager;

public class DCAccount {
    public static void setLevel(int level) {
        ReportManager.saveEvent("setLevel", "level", String.valueOf(level));
    }

    public static void addTag(String tag, String value) {
        ReportManager.saveEvent("addTag", "tag", tag, "value", value);
    }
}
