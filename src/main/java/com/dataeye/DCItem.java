/*
 * Records item purchases, gains and consumption through ReportManager.saveEvent. The three plain
 * methods pass an empty level name to their InLevel forms, which build the itemBuy, itemGet and
 * itemConsume events with every number converted to a string.
 */
package com.dataeye;

import com.dataeye.core.ReportManager;

/**
 * 道具购买、获得和消耗；不在关卡内时levelName为空
 */
public class DCItem {
    public static void buy(String itemId, String itemType, int number, int bcoinNum, String reason, String amount) {
        // The empty level name is stored as "", so the event still carries a levelName key.
        buyInLevel(itemId, itemType, number, bcoinNum, reason, amount, "");
    }

    public static void get(String itemId, String itemType, int number, String cointType) {
        getInLevel(itemId, itemType, number, cointType, "");
    }

    public static void consume(String itemId, String itemType, int number, String reason) {
        consumeInLevel(itemId, itemType, number, reason, "");
    }

    public static void buyInLevel(String itemId, String itemType, int number, int bcoinNum, String reason, String amount, String levelName) {
        // Keys and values alternate in the argument list, each key directly followed by its value.
        // For example, number 2 and bcoinNum 100 become "2" and "100".
        ReportManager.saveEvent("itemBuy", "itemId", itemId, "itemType", itemType, "number", String.valueOf(number),
                "bcoinNum", String.valueOf(bcoinNum), "reason", reason, "amount", amount, "levelName", levelName);
    }

    public static void getInLevel(String itemId, String itemType, int number, String cointType, String levelName) {
        ReportManager.saveEvent("itemGet", "itemId", itemId, "itemType", itemType, "number", String.valueOf(number),
                "cointType", cointType, "levelName", levelName);
    }

    public static void consumeInLevel(String itemId, String itemType, int number, String reason, String levelName) {
        ReportManager.saveEvent("itemConsume", "itemId", itemId, "itemType", itemType, "number", String.valueOf(number),
                "reason", reason, "levelName", levelName);
    }
}
