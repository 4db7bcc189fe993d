package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Every String field starts empty, while the lists, extras, status and geo start null; readers
 * must treat those as absent rather than empty.
 */
public final class ReportRequest extends BinaryStruct implements Cloneable {
  public byte protocolVersion = (byte) 8;
  public String appKey = "";
  public String channel = "";
  public String deviceId = "";
  public String userId = "";
  public int eventCount = 0;
  public int sessionCount = 0;
  public int errorCount = 0;
  public String carrier = "";
  public String networkType = "";
  public String osVersion = "";
  public String model = "";
  public int mode = 2;
  public int retryCount = 0;
  public StatusInfo status = null;
  public ArrayList events = null;
  public ArrayList sessions = null;
  public ArrayList errors = null;
  public String region = "";
  public ArrayList payments = null;
  public String oss = "";
  public ArrayList logs = null;
  public String tag = "";
  public long sequence = 0L;
  /**
   * sdkId is the only text field with a non-empty default.
   */
  public String sdkId = "100275000";
  public Event geo = null;
  public ArrayList records = null;
  public Map extras = null;

  @Override
  public native void a(BinaryWriter binaryWriter);
  @Override
  public native void a(BinaryReader binaryReader);

  static Map cacheMap;
}
