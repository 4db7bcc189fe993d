/*
 * Caches the package manager, application meta-data, telephony manager and package info in
 * onCreate, then serves them through static getters that need onCreate to have run first. It also
 * derives device identifiers. The IMEI falls back to the Android ID, a combined id joins the IMEI,
 * the Android ID and "g", and an operator label comes from the IMSI prefix.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

@SuppressLint("NewApi")
public class Tool 
{
	private static GameApplication app = null;
	private static ApplicationInfo appInfo = null;
	private static PackageManager pm = null;
	private static TelephonyManager tm = null;
	private static PackageInfo pckInfo = null;
	private static Bundle md_app = null;
	
	public static void onCreate(GameApplication _app)
	{
		app = _app;
		pm = _app.getPackageManager();

		appInfo = null;
		try {
			PackageManager pm = _app.getPackageManager();
			appInfo = pm.getApplicationInfo(_app.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		md_app = appInfo.metaData;
		
		tm = (TelephonyManager)app.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        try {
			pckInfo = pm.getPackageInfo(app.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
	}
	
	public static boolean isDebug(){
		// A missing "DEBUG" entry counts as debug here, whereas Dataeye reads the same flag with a
		// default of false.
		return md_app.getBoolean("DEBUG", true);
	}
	
	public static String getMDString(String key,String def)
	{
		return md_app.getString(key, def);
	}
	public static int getMDInt(String key,int def)
	{
		// Bundle.getInt returns def when the key is absent or was not stored as an int.
		return md_app.getInt(key, def);
	}
	public static boolean getMDBool(String key,boolean def)
	{
		return md_app.getBoolean(key, def);
	}
	
	public static String getPackName()
	{
		return pckInfo.packageName;
	}
	public static int getVersionCode()
	{
		return pckInfo.versionCode;
	}
	public static String getVersionName()
	{
		return pckInfo.versionName;
    } 
	public static String getAppName()
	{
		return appInfo.loadLabel(pm).toString();
	}
	public static String getIMSI()
	{
		String imsi = tm.getSubscriberId();
		// A null IMSI becomes "", so getOperators can call startsWith without a null check; the
		// SIM serial below is handled the same way.
		if(imsi == null)imsi = "";
		return imsi;
	}
	public static String getSimSerNumber()
	{
		String snum = tm.getSimSerialNumber();
		if(snum == null)snum = "";
		return snum;
	}
	public static String getAndroidId(Context context)
	{
		String androidId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		// One listed Android ID value is swapped for a fixed 16-character string before it is
		// returned.
		if ("9774d56d682e549c".equals(androidId))
        { 
			androidId="2222222222222222"; 
        } 
		return androidId;
	}

	public static String getUUID(Context context)
	{
		String androidId = getAndroidId(context);
		// The Android ID is cut to at most 16 characters; a 15-character IMEI plus a 16-character
		// id plus "g" gives 32 characters.
		if(androidId.length() > 16)
		{
			androidId = androidId.substring(0, 16);
		}
		String userIdentify = getIMEI(context) + androidId + "g";
		return userIdentify;
	}
	public static String getIMEI(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		// Without an IMEI, the first 15 characters of the Android ID are used. The listed value,
		// or an id that is null or shorter than 15 characters (where substring throws), gives
		// fifteen 1s instead.
		if (imei == null || imei.equals(""))
		{
			String androidId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
			if ("9774d56d682e549c".equals(androidId))
	        {
				imei = "111111111111111"; 
	        } 
			else
			{
				try{
					imei = androidId.substring(0, 15);
				}catch (Exception e) {
					e.printStackTrace();
					imei = "111111111111111"; 
				}
			}
		}
		return imei;
	}
	public static String getModel()
	{
		return Build.MODEL;
	}
	public static String getAndroidVersion()
	{
		return Build.VERSION.RELEASE;
	}
	public static String getOperators()
	{
		String OperatorsName = "unknown";
		String IMSI = getIMSI();
		// Matches the first five digits of the IMSI against fixed prefix lists, giving "cm",
		// "unicom" or "ct"; an empty or unlisted IMSI yields "unknown".
		if(IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007") || IMSI.startsWith("46020"))
		{
			//中国移动
			OperatorsName = "cm";
		} 
		else if(IMSI.startsWith("46001") || IMSI.startsWith("46006"))
		{
			//中国联通
			OperatorsName = "unicom";
		}
		else if(IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011"))
		{
			//中国电信
			OperatorsName = "ct";
		}
        return OperatorsName;
	}
}
