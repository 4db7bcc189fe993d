/*
 * Each run logs, at info level, the text of the device info that Codec builds from the saved
 * context.
 */
package com.raldetia.util;

import android.content.Context;

import java.util.TimerTask;

/**
 * 定时任务：每次运行时记录当前的设备信息
 */
class InitialTimerTask extends TimerTask {
	private final Context context;

	InitialTimerTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		LogUtil.i(Codec.buildDeviceInfo(context).toString());
	}
}
