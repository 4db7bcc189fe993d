/*
 * Static helpers for an SDK layer. One reads a GBK-encoded asset into a string. A pair wraps
 * upload strings in Base64 and then RC4, and reverses that for downloads, when
 * Constants.ENCRYPT_ENABLED is set. Others build JSON payloads about the app and device, schedule
 * a repeating timer task, and check whether the caller runs in the process named after the
 * package. The payloads from buildDeviceInfo and buildCodeInfo are plain JSON that a caller can
 * pass through encrypt. The timer and its current task live in static fields shared by every
 * startTimer call.
 */
package com.raldetia.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.raldetia.phone.PhoneInfoHelper;
import com.raldetia.phone.SimInfoHelper;
import com.raldetia.phone.SystemInfoHelper;
import com.raldetia.util.prefs.PrefsReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class Codec {
	// 定时器
	private static Timer timer = null;

	// 定时器任务
	private static TimerTask tt = null;

	/**
	 * 读入assets下的资源文件
	 */
	public static String readAsset(Context context, String fileName) {
		// Stays null if opening or reading fails, because exceptions are only printed, so callers
		// must handle a null result.
		String s = null;
		InputStream is = null;

		try {
			is = context.getAssets().open(fileName);
			// available() is taken as the whole asset size and a single read is expected to fill
			// the buffer.
			byte[] b = new byte[is.available()];
			is.read(b);
			// The bytes are decoded as GBK, so assets must be stored in that charset or non-ASCII
			// text comes out garbled.
			s = EncodingUtils.getString(b, "gbk");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 对上传的数据进行加密
	 */
	public static String encrypt(String param) {
		// With encryption switched off, or for null or empty input, the parameter is returned
		// unchanged.
		if (Constants.ENCRYPT_ENABLED) {
			if (!StringUtil.isEmpty(param)) {
				LogUtil.e("加密上传数据");
				// Base64 comes first, over the platform-default bytes, and RC4 then runs over the
				// Base64 text; decrypt undoes the two steps in reverse order.
				param = Base64.encodeToString(param.getBytes(), Base64.DEFAULT);
				param = Rc4Cipher.encrypt(param, "YOUR_CIPHER_KEY");
			}
		}
		return param;
	}

	/**
	 * 对下载的数据进行解密
	 */
	public static String decrypt(String param) {
		if (Constants.ENCRYPT_ENABLED) {
			if (!StringUtil.isEmpty(param)) {
				LogUtil.e("解密下传数据");
				// RC4 is undone first and the result is then Base64-decoded, mirroring encrypt.
				param = Rc4Cipher.decrypt(param, "YOUR_CIPHER_KEY");
				param = new String(Base64.decode(param.getBytes(),
						Base64.DEFAULT));
			}
		}
		return param;
	}

	/**
	 * 建立设备信息
	 */
	public static JSONObject buildDeviceInfo(Context context) {
		JSONObject jo = new JSONObject();
		try {
			// 应用ID
			jo.put("appid", DataCenter.getAppId());
			// SDK ID
			jo.put("msdkid", DataCenter.getSdkId());
			// 应用的渠道ID
			String channelId = PhoneInfoHelper.getMetaData(context,
					"MSDK_CHANNELID");
			// A missing channel meta-data entry is sent as "noid" rather than left out, so the key
			// is always present; the sub-channel uses "nosubid" the same way.
			jo.put("channelid", channelId == null ? "noid" : channelId);
			// 应用的二级渠道ID
			String subChannelId = PhoneInfoHelper.getMetaData(context,
					"MSDK_SUB_CHANNELID");
			jo.put("subchannelid", subChannelId == null ? "nosubid"
					: subChannelId);
			jo.put("paySdk", DataCenter.getPayTypeName());
			jo.put("paySdkVersion", DataCenter.getPayTypeVersion());

			// 获取应用包名
			jo.put("packageName", context.getPackageName());
			// 获取应用版本号
			jo.put("versionCode", PhoneInfoHelper.getVersionCode(context));
			// 获取应用版本名称
			jo.put("versionName", PhoneInfoHelper.getVersionName(context));
			// 获取应用名
			jo.put("appName", PhoneInfoHelper.getAppName(context));
			// 获取Imei
			jo.put("deviceId",
					SimInfoHelper.getDeviceInfo(context, "imei"));
			// 获取IMSI
			jo.put("imsi", SimInfoHelper.getSimInfo(context, "imsi"));
			// 获取运营商代码
			String operatorsCode = SimInfoHelper.getOperator(context);
			// The operator is the only field here that is omitted when empty.
			if (!StringUtil.isEmpty(operatorsCode)) {
				jo.put("operator", operatorsCode);
			}
			// 获取MAC地址
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			jo.put("mac", wifiManager.getConnectionInfo().getMacAddress());
			jo.put("ANDROID_ID", Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID));

			// 获取设备型号
			jo.put("model", Build.MODEL);
			// 获取系统级别
			jo.put("systemLevel", android.os.Build.VERSION.SDK_INT);
			// 获取系统版本
			jo.put("systemVersion", android.os.Build.VERSION.RELEASE);
			// 屏幕大小
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			// For a 1080 by 1920 display this gives "1080x1920".
			String tmp = new StringBuilder("").append(metrics.widthPixels)
					.append("x").append(metrics.heightPixels).toString();
			jo.put("screensize", tmp);
			// 获取操作系统平台和版本
			String version = SystemInfoHelper.getPlatformVersion();
			// The platform name and its version are joined with "|", as in "<platform>|<version>".
			tmp = new StringBuilder("")
					.append(SystemInfoHelper.getPlatform()).append("|")
					.append(version).toString();
			jo.put("platform", tmp);

			// 读取已保存的偏好数据
			String ui = PrefsReader.read(context, Constants.PREFS_NAME,
					Constants.PREFS_KEY, "", Constants.PREFS_ID);
			// The stored preference text is parsed as JSON and nested under the same key it was
			// read from.
			if (!StringUtil.isEmpty(ui)) {
				JSONObject uu = new JSONObject(ui);
				jo.put(Constants.PREFS_KEY, uu);
			}

		} catch (JSONException e) {
			// The single catch covers every put and the parse, so a JSONException stops the
			// filling but still returns the fields added before it.
			e.printStackTrace();
		}
		return jo;
	}

	/**
	 * 建立包含appid和code的信息
	 */
	public static JSONObject buildCodeInfo(String code) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("appid", DataCenter.getAppId());
			jo.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	/**
	 * 开启服务定时任务
	 */
	public static void startTimer(Context context, int period) {
		// period is used both as the first delay and as the repeat interval, in milliseconds.
		LogUtil.i("--------> startTimeTask");
		if (timer == null) {
			timer = new Timer();
		}
		// The first call schedules an InitialTimerTask; every later call cancels the current task
		// and schedules a new ReplacementTimerTask. A fresh instance is needed because a TimerTask
		// cannot be scheduled twice.
		if (tt == null) {
			tt = new InitialTimerTask(context);
		} else {
			tt.cancel();
			tt = null;
			tt = new ReplacementTimerTask(context);
		}
		timer.schedule(tt, period, period);
	}

	/**
	 * 判断应用是否在主进程中
	 */
	public static boolean isMainProcess(Context context) {
		String pn = context.getPackageName();
		if (!StringUtil.isEmpty(pn)) {
			String curProcess = null;
			// Looks for the running process whose pid is ours and compares its name with the
			// package name, which is the name of the app's default process.
			int pid = android.os.Process.myPid();
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			Iterator<?> iterator = am.getRunningAppProcesses().iterator();
			while (iterator.hasNext()) {
				ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo) ((iterator
						.next()));
				if (appProcess.pid == pid) {
					curProcess = appProcess.processName;
					break;
				}
			}
			// If no entry matches our pid, the result is false.
			return StringUtil.isEmpty(curProcess) ? false : pn
					.equals(curProcess);
		} else {
			return false;
		}
	}
}
