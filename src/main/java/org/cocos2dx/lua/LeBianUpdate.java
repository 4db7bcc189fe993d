/*
 * Captures the activity and its package info in onCreate, asks GameSdk for an update check, and
 * exposes the version name and code. onCreate must run first, because every other method uses the
 * captured fields; if the package lookup fails, packInfo stays null.
 */
package org.cocos2dx.lua;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.excelliance.kxqp.sdk.GameSdk;
import com.excelliance.kxqp.sdk.IQueryUpdateCallback;

public class LeBianUpdate {
	private static AppActivity appActivity = null;
	private static PackageInfo packInfo = null;
	
	public static void onCreate(){
		appActivity = AppActivity.getInstance();
		try {
			packInfo = appActivity.getPackageManager().getPackageInfo(
					appActivity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("getVersionName()", Log.getStackTraceString(e));
		}	
	}
	
	//升级检测
	public static void update()
	{
		IQueryUpdateCallback callBack = new IQueryUpdateCallback() {
			public void onUpdateResult(int result) {
				if(Tool.isDebug())Log.d("LeBian","result="+result);
			}
		};
		
		// The callback only logs the result code, and only when Tool reports a debug build.
		GameSdk.queryUpdate(appActivity, callBack, false);
	}
	
	public static String getVerName()
	{
		return packInfo.versionName;
	}
	public static  int getVerCode()
	{
		return packInfo.versionCode;
	}
}
