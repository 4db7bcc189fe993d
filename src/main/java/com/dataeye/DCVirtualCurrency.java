/*
 * Records successful payments as paymentSuccess events. The plain form passes an empty level name
 * to the InLevel form.
 */
package com.dataeye;

import com.dataeye.core.ReportManager;

/**
 * 充值成功；不在关卡内时levelName为空
 */
public class DCVirtualCurrency {
    public static void paymentSuccess(String orderId, String iapId, float currencyAmount, String currencyType, String paymentType) {
        paymentSuccessInLevel(orderId, iapId, currencyAmount, currencyType, paymentType, "");
    }

    public static void paymentSuccessInLevel(String orderId, String iapId, float currencyAmount, String currencyType, String paymentType, String levelName) {
        // currencyAmount goes through String.valueOf(float), so 6.5f becomes "6.5" and 1f becomes
        // "1.0".
        ReportManager.saveEvent("paymentSuccess", "orderId", orderId, "iapId", iapId, "currencyAmount", String.valueOf(currencyAmount),
                "currencyType", currencyType, "paymentType", paymentType, "levelName", levelName);
    }
}
