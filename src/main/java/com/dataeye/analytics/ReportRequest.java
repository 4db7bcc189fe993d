package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.ArrayList;
import java.util.HashMap;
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

  /**
   * geo is not written: no part of the library sets it.
   */
  @Override
  public void a(BinaryWriter binaryWriter) {
    binaryWriter.a(protocolVersion, 0);
    binaryWriter.a(appKey, 1);
    binaryWriter.a(channel, 2);
    binaryWriter.a(deviceId, 3);
    binaryWriter.a(userId, 4);
    binaryWriter.a(eventCount, 5);
    binaryWriter.a(sessionCount, 6);
    binaryWriter.a(errorCount, 7);
    binaryWriter.a(carrier, 8);
    binaryWriter.a(networkType, 9);
    binaryWriter.a(osVersion, 10);
    binaryWriter.a(model, 11);
    binaryWriter.a(mode, 12);
    binaryWriter.a(retryCount, 13);
    if (status != null) {
      binaryWriter.a(status, 14);
    }
    if (events != null) {
      binaryWriter.a(events, 15);
    }
    if (sessions != null) {
      binaryWriter.a(sessions, 16);
    }
    if (errors != null) {
      binaryWriter.a(errors, 17);
    }
    binaryWriter.a(region, 18);
    if (payments != null) {
      binaryWriter.a(payments, 19);
    }
    binaryWriter.a(oss, 20);
    if (logs != null) {
      binaryWriter.a(logs, 21);
    }
    binaryWriter.a(tag, 22);
    binaryWriter.a(sequence, 23);
    binaryWriter.a(sdkId, 24);
    if (records != null) {
      binaryWriter.a(records, 26);
    }
    if (extras != null) {
      binaryWriter.a(extras, 27);
    }
  }
  @Override
  public void a(BinaryReader binaryReader) {
    protocolVersion = binaryReader.a(protocolVersion, 0, true);
    appKey = binaryReader.a(appKey, 1, false);
    channel = binaryReader.a(channel, 2, false);
    deviceId = binaryReader.a(deviceId, 3, false);
    userId = binaryReader.a(userId, 4, false);
    eventCount = binaryReader.a(eventCount, 5, false);
    sessionCount = binaryReader.a(sessionCount, 6, false);
    errorCount = binaryReader.a(errorCount, 7, false);
    carrier = binaryReader.a(carrier, 8, false);
    networkType = binaryReader.a(networkType, 9, false);
    osVersion = binaryReader.a(osVersion, 10, false);
    model = binaryReader.a(model, 11, false);
    mode = binaryReader.a(mode, 12, false);
    retryCount = binaryReader.a(retryCount, 13, false);
    status = (StatusInfo) binaryReader.a(new StatusInfo(), 14, false);
    events = (ArrayList) binaryReader.a(prototype(new EventRecord()), 15, false);
    sessions = (ArrayList) binaryReader.a(prototype(new SessionRecord()), 16, false);
    errors = (ArrayList) binaryReader.a(prototype(new ByteBlock()), 17, false);
    region = binaryReader.a(region, 18, false);
    payments = (ArrayList) binaryReader.a(new ArrayList(), 19, false);
    oss = binaryReader.a(oss, 20, false);
    logs = (ArrayList) binaryReader.a(new ArrayList(), 21, false);
    tag = binaryReader.a(tag, 22, false);
    sequence = binaryReader.a(sequence, 23, false);
    sdkId = binaryReader.a(sdkId, 24, false);
    records = (ArrayList) binaryReader.a(new ArrayList(), 26, false);
    if (cacheMap == null) {
      cacheMap = new HashMap();
      cacheMap.put("", "");
    }
    extras = binaryReader.a(cacheMap, 27, false);
  }

  private static ArrayList prototype(Object element) {
    ArrayList list = new ArrayList();
    list.add(element);
    return list;
  }

  static Map cacheMap;
}
