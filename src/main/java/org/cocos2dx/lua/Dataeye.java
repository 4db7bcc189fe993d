/*
 * Thin static wrappers that forward lifecycle, level, item, coin, payment and custom-event reports
 * to the DataEye analytics SDK, and read its online config parameters. onCreate captures the
 * activity later used by onResume and onPause, sets debug mode from the "DEBUG" meta-data flag,
 * and starts a config refresh. getStringOnlineConfig post-processes two keys. For "Trigger" it
 * picks the JSON entry that fits this build's channel and version. For "JumpCP" it returns the
 * default unless the channel id appears in the value.
 */
package org.cocos2dx.lua;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCConfigParams;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class Dataeye 
{
    private static AppActivity appActivity = null;

    public static void onCreate()
    {
        appActivity = AppActivity.getInstance();

        // The debug flag defaults to false here when the meta-data entry is missing.
        DCAgent.setDebugMode(Tool.getMDBool("DEBUG", false));
        DCAgent.setReportMode(1);
        DCAgent.openAdTracking();

        // Starts a config fetch at launch; the listener does nothing, so the values are only read
        // later through the getters.
        updateOnlineConfig();
    }
    public static void onResume()
    {
        DCAgent.onResume(appActivity);
    }
    public static void onPause()
    {
        DCAgent.onPause(appActivity);
    }
    public static void onDestroy()
    {
        DCAgent.onKillProcessOrExit();
    }
    public static void setLevel(int level)
    {
        DCAccount.setLevel(level);
    }
    public static void addTag(String tag, String value)
    {
        DCAccount.addTag(tag, value);
    }
    public static void begin(String levelName)
    {
        DCLevels.begin(levelName);
    }
    public static void complete(String levelName)
    {
        DCLevels.complete(levelName);
    }
    public static void fail(String levelName, String RESERVED)
    {
        DCLevels.fail(levelName, RESERVED);
    }
    public static void buy(String itemId, String itemType, int number, int bcoinNum, String reason, String amount)
    {
        DCItem.buy(itemId, itemType, number, bcoinNum, reason, amount);
    }
    public static void get(String itemId, String itemType, int number, String cointType)
    {
        DCItem.get(itemId, itemType, number, cointType);
    }
    public static void consume(String itemId, String itemType, int number, String reason)
    {
        DCItem.consume(itemId, itemType, number, reason);
    }
    public static void setCoinNum(int balNum, String uni_place)
    {
        DCCoin.setCoinNum(balNum, uni_place);
    }
  
    public static void gain(String reason, String finalAmount, int amountVariable, int originAmount)
    {
        DCCoin.gain(reason, finalAmount, amountVariable, originAmount);
    }
    public static void lost(String reason, String finalAmount, int amountVariable, int originAmount)
    {
        DCCoin.lost(reason, finalAmount, amountVariable, originAmount);
    }
    public static void paymentSuccess(String orderId, String iapId, float currencyAmount, String currencyType, String paymentType)
    {
        DCVirtualCurrency.paymentSuccess(orderId, iapId, currencyAmount, currencyType, paymentType);
    }
    public static void paymentSuccessInLevel(String orderId, String iapId, float currencyAmount, String currencyType, String paymentType,String levelName)
    {
        DCVirtualCurrency.paymentSuccessInLevel(orderId, iapId, currencyAmount, currencyType, paymentType,levelName);
    }
    public static void buyInLevel(String itemId, String itemType, int number, int bcoinNum, String reason, String amount,String levelName)
    {
        DCItem.buyInLevel(itemId, itemType, number, bcoinNum, reason, amount,levelName);
    }
    public static void getInLevel(String itemId, String itemType, int number, String cointType,String levelName)
    {
        DCItem.getInLevel(itemId, itemType, number, cointType,levelName);
    }
    public static void consumeInLevel(String itemId, String itemType, int number, String reason,String levelName)
    {
        DCItem.consumeInLevel(itemId, itemType, number, reason,levelName);
    }
    public static void gainInLevel(String reason, String finalAmount, int amountVariable, int originAmount,String levelName)
    {
        DCCoin.gainInLevel(reason, finalAmount, amountVariable, originAmount,levelName);
    }
    public static void lostInLevel(String reason, String finalAmount, int amountVariable, int originAmount,String levelName)
    {
        DCCoin.lostInLevel(reason, finalAmount, amountVariable, originAmount,levelName);
    }
    public static void onEvent(String eventId)
    {
        DCEvent.onEvent(eventId);
    }
    
    public static void updateOnlineConfig(){
    	DCConfigParams.setConfigParamsUpdateListener(new ConfigParamsUpdateListener() {
			@Override
			public void callback() {
			}
		});
    	DCConfigParams.update();
    }
    
    public static int getIntOnlineConfig(String key, int def){
    	return DCConfigParams.getParameterInt(key, def);
    }
    
    /**
     * Holds the channel object last chosen for "Trigger", or null; only getStringOnlineConfig sets
     * it, and nothing in this class reads it.
     */
    private static JSONObject channelOnoff = null;
    public static String getStringOnlineConfig(String key, String def){
    	String res =  DCConfigParams.getParameterString(key, def);
    	if(key.equals("Trigger"))
    	{
	    	// The current channel id is the integer DC_CHANNEL meta-data entry in decimal,
	    	// defaulting to "0". For "Trigger", res must be a JSON array of objects that each
	    	// carry a "ChannelID" string.
	    	String curChannelID = Integer.toString(Tool.getMDInt("DC_CHANNEL", 0));
	    	try {
				JSONObject allChannel = null;
				JSONObject curChannel = null;
				JSONArray jsonarray;
				jsonarray = new JSONArray(res);
				for(int i = 0; i < jsonarray.length(); i++){  
		              JSONObject object =  jsonarray.getJSONObject(i);
		              String ChannelID = object.getString("ChannelID");
		              // An "ALL" entry is kept as the fallback; if there are several, the last one
		              // seen before the loop stops wins.
		              if(ChannelID.equals("ALL"))
		            	  allChannel = object;
		              // Only the first entry matching the current channel is examined, and the
		              // loop stops after it whether or not its version rule passed.
		              if(curChannelID.equals(ChannelID))
		              {
		            	  int curVersionCode = Tool.getVersionCode();
		            	  int versionCode = object.getInt("VersionCode");
		            	  // VersionCode 0 matches any build. Otherwise VersionType picks the rule:
		            	  // 1 exact, 2 build at or below, 3 at or above, 0 any, and any other type
		            	  // matches nothing. For example, with VersionCode 20 and VersionType 2,
		            	  // build 18 is chosen because 18 <= 20, while build 25 is not.
		            	  if(versionCode != 0)
		            	  {
		            		  int versionType = object.getInt("VersionType");
		            		  if(1 == versionType)
		            		  {
		            			  if(curVersionCode == versionCode)
		            				  curChannel = object;
		            		  }
		            		  else if(2 == versionType)
		            		  {
		            			  if(curVersionCode <= versionCode)
			            			  curChannel = object;
		            		  }
		            		  else if(3 == versionType)
		            		  {
		            			  if(curVersionCode >= versionCode)
			            			  curChannel = object;
		            		  }
		            		  else if(versionType == 0)
		            		  {
		            			  curChannel = object;
		            		  }
		            	  }
		            	  else
		            	  {
		            		  curChannel = object;
		            	  }
		            	  break;
		              }
				}
				// If the matching entry failed its version rule, or no entry matched, the "ALL"
				// entry is used instead; if that is absent too, def is returned.
				if(curChannel == null){
					curChannel = allChannel;
				}
				channelOnoff = curChannel;
				return curChannel == null ? def : curChannel.toString();
			} catch (JSONException e) {
				// A parse error or a missing field falls through to returning the raw res, and
				// channelOnoff keeps its old value.
				e.printStackTrace();
			}
	    }    
    	else if(key.equals("JumpCP"))
    	{
    		String curChannelID = Integer.toString(Tool.getMDInt("DC_CHANNEL", 0));
			// res is split on runs of non-word characters, so "12, 15;30" gives 12, 15 and 30.
			// Channel 15 gets res back, while channel 7 gets def.
			if(!Arrays.asList(res.split("\\W+")).contains(curChannelID))
				return def;
    	}
    	return res;
    }    
}
