/*
 * Records a level's begin, completion and failure as events keyed by level name; a failure also
 * carries the reason. Every event goes through ReportManager.saveEvent.
 */
package com.dataeye.plugin;

import com.dataeye.core.ReportManager;

/**
 * 关卡开始、完成和失败
 */
public class DCLevels {
    public static void begin(String levelName) {
        ReportManager.saveEvent("levelBegin", "levelName", levelName);
    }

    public static void complete(String levelName) {
        ReportManager.saveEvent("levelComplete", "levelName", levelName);
    }

    public static void fail(String levelName, String reason) {
        ReportManager.saveEvent("levelFail", "levelName", levelName, "reason", reason);
    }
}
