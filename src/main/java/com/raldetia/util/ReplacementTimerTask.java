/*
 * Adds nothing to InitialTimerTask; each run performs the same device-info logging.
 */
package com.raldetia.util;

import android.content.Context;

/**
 * 重新开启定时器时使用的任务，行为与InitialTimerTask相同
 */
final class ReplacementTimerTask extends InitialTimerTask {
	ReplacementTimerTask(Context context) {
		super(context);
	}
}
