package com.raldetia.pay;

import android.content.Context;

import com.raldetia.phone.OperatorCode;
import com.raldetia.phone.OperatorTable;
import com.raldetia.phone.SimInfoHelper;
import com.raldetia.util.Codec;
import com.raldetia.util.DataCenter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * All state is static and shared process-wide. config and currentChannel start null and both lists
 * start empty. enabled is public and writable by any caller.
 */
public final class PayManager
{
  private static JSONObject config = null;
  private static ArrayList channels = new ArrayList();
  private static PayType currentChannel = null;
  private static ArrayList payInfos = new ArrayList();
  public static boolean enabled = false;

  public static native int b(String name);

  /**
   * The configured channel of that name, or null.
   */
  public static PayType getPayType(String name)
  {
    for (Object o : channels) {
      if (((PayType) o).name.equals(name)) {
        return (PayType) o;
      }
    }
    return null;
  }

  /**
   * Loads the pay config, then sets up the channel that serves the SIM's operator.
   */
  public static void init(Context context)
  {
    loadConfig(context);
    selectChannel(context);
  }

  /**
   * Reads the pay config asset and lists its channels; a channel of another name than mm, unicom
   * or egame is left out.
   */
  public static void loadConfig(Context context)
  {
    release();
    channels.clear();
    config = null;
    try {
      config = new JSONObject(Codec.readAsset(context, "pay_config.json"));
      DataCenter.appId = config.getString("appId");
      DataCenter.sdkId = config.getString("sdkId");
      JSONObject all = config.getJSONObject("channels");
      Iterator<String> names = all.keys();
      while (names.hasNext()) {
        String name = names.next();
        PayChannel channel = "mm".equals(name) ? new MmPayChannel()
            : "unicom".equals(name) ? new UnicomPayChannel()
            : "egame".equals(name) ? new EgamePayChannel() : null;
        if (channel != null) {
          channels.add(new PayType(name, all.getJSONObject(name).getString("operator"), channel));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets up the channel that serves the SIM's operator: China Mobile "cm", Unicom "cu", Telecom
   * "ct". With no SIM or no such channel, none is set up.
   */
  public static void selectChannel(Context context)
  {
    OperatorCode operator = OperatorTable.find(SimInfoHelper.getOperator(context));
    String shortName = OperatorTable.isChinaMobile(operator) ? "cm"
        : OperatorTable.isChinaUnicom(operator) ? "cu"
        : OperatorTable.isChinaTelecom(operator) ? "ct" : null;
    for (Object o : channels) {
      if (((PayType) o).operator.equals(shortName)) {
        setCurrentChannel(context, (PayType) o);
        return;
      }
    }
  }

  /**
   * Releases the current channel.
   */
  public static void release()
  {
    currentChannel = null;
    payInfos.clear();
    enabled = false;
  }

  /**
   * Whether that channel is ready to pay.
   */
  public static boolean isReady(PayType payType)
  {
    return payType != null && payType.channel.isReady();
  }

  /**
   * Adds a pay point of the current channel.
   */
  public static PayInfo addPayInfo(String productId, String payCode)
  {
    PayInfo payInfo = new PayInfo(productId, payCode);
    payInfos.add(payInfo);
    return payInfo;
  }

  /**
   * The name of the current channel, or null.
   */
  public static String getCurrentChannelName()
  {
    return currentChannel == null ? null : currentChannel.name;
  }

  /**
   * The pay points of the current channel.
   */
  public static ArrayList getPayInfos()
  {
    return payInfos;
  }

  public static native String d();

  public static AppIdInfo getAppIdInfo(String name)
  {
    JSONObject channel = config.optJSONObject("channels").optJSONObject(name);
    return new AppIdInfo(channel.optString("appId"), channel.optString("appKey"));
  }

  /**
   * Makes payType the current channel with its pay points, then sets up its billing SDK.
   */
  public static void setCurrentChannel(Context context, PayType payType)
  {
    release();
    currentChannel = payType;
    try {
      JSONObject channel = config.getJSONObject("channels").getJSONObject(payType.name);
      DataCenter.payTypeName = payType.name;
      DataCenter.payTypeVersion = channel.getString("version");
      JSONObject points = channel.getJSONObject("points");
      Iterator<String> ids = points.keys();
      while (ids.hasNext()) {
        String id = ids.next();
        addPayInfo(id, points.getString(id));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    enabled = payType.channel.init(context);
  }
}
