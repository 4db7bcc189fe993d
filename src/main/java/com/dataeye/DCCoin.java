/*
 * Records the virtual-coin balance, gains and losses as events through ReportManager.saveEvent,
 * with numbers turned into strings. gain and lost pass an empty level name to their InLevel forms,
 * so each kind of change always reaches the same event name and keys.
 */
package com.dataeye;

import com.dataeye.core.ReportManager;

/**
 * 虚拟币余额、获得和消耗；不在关卡内时levelName为空
 */
public class DCCoin {
    public static void setCoinNum(int balNum, String uniPlace) {
        ReportManager.saveEvent("coinNum", "balNum", String.valueOf(balNum), "uniPlace", uniPlace);
    }

    public static void gain(String reason, String finalAmount, int amountVariable, int originAmount) {
        gainInLevel(reason, finalAmount, amountVariable, originAmount, "");
    }

    public static void lost(String reason, String finalAmount, int amountVariable, int originAmount) {
        lostInLevel(reason, finalAmount, amountVariable, originAmount, "");
    }

    public static void gainInLevel(String reason, String finalAmount, int amountVariable, int originAmount, String levelName) {
        // For example, gainInLevel("kill", "gold", 5, 495, "L3") stores coinGain with
        // amountVariable "5", originAmount "495" and levelName "L3".
        ReportManager.saveEvent("coinGain", "reason", reason, "finalAmount", finalAmount, "amountVariable", String.valueOf(amountVariable),
                "originAmount", String.valueOf(originAmount), "levelName", levelName);
    }

    public static void lostInLevel(String reason, String finalAmount, int amountVariable, int originAmount, String levelName) {
        ReportManager.saveEvent("coinLost", "reason", reason, "finalAmount", finalAmount, "amountVariable", String.valueOf(amountVariable),
                "originAmount", String.valueOf(originAmount), "levelName", levelName);
    }
}
