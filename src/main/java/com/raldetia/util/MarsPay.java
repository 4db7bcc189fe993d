/*
 * Front door for payments. start and exit hand off to PayManager. pay looks up the current
 * channel's PayType and the PayInfo for the requested point, then bills through that channel.
 */
package com.raldetia.util;

import android.app.Activity;

import com.raldetia.pay.PayCallBack;
import com.raldetia.pay.PayInfo;
import com.raldetia.pay.PayManager;
import com.raldetia.pay.PayType;

public final class MarsPay {
	/**
	 * 初始化支付：读取配置并按SIM卡运营商选择支付通道
	 */
	public static void start(Activity activity) {
		PayManager.init(activity);
	}

	/**
	 * 按计费点支付，结果由callBack返回
	 */
	public static void pay(Activity activity, String point, PayCallBack callBack) {
		PayType payType = PayManager.getPayType(PayManager.getCurrentChannelName());
		PayInfo payInfo = null;
		// Scans every PayInfo without stopping, so when product ids are duplicated the last match
		// wins.
		for (Object o : PayManager.getPayInfos()) {
			if (((PayInfo) o).productId.equals(point)) {
				payInfo = (PayInfo) o;
			}
		}
		// A disabled manager, a channel that is not ready, or an unknown point is reported through
		// onFail, and the channel is never called.
		if (!PayManager.enabled || !PayManager.isReady(payType) || payInfo == null) {
			LogUtil.e("无可用支付通道或计费点: " + point);
			callBack.onFail("no channel or pay point for " + point);
			return;
		}
		payType.channel.pay(activity, payInfo, callBack);
	}

	/**
	 * 退出时释放支付通道
	 */
	public static void exit(Activity activity) {
		PayManager.release();
	}
}
