package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * startTime and endTime are longs while duration is an int; extras stays null until set.
 */
public final class SessionRecord extends BinaryStruct implements Cloneable {
  public String sessionId = "";
  public String appKey = "";
  public long startTime = 0L;
  public int duration = 0;
  public int count = 0;
  public String channel = "";
  public long endTime = 0L;
  public Map extras = null;

  @Override
  public void a(BinaryWriter binaryWriter) {
    binaryWriter.a(sessionId, 0);
    binaryWriter.a(appKey, 1);
    binaryWriter.a(startTime, 2);
    binaryWriter.a(duration, 3);
    binaryWriter.a(count, 4);
    binaryWriter.a(channel, 5);
    binaryWriter.a(endTime, 6);
    if (extras != null) {
      binaryWriter.a(extras, 7);
    }
  }
  @Override
  public void a(BinaryReader binaryReader) {
    sessionId = binaryReader.a(sessionId, 0, true);
    appKey = binaryReader.a(appKey, 1, false);
    startTime = binaryReader.a(startTime, 2, false);
    duration = binaryReader.a(duration, 3, false);
    count = binaryReader.a(count, 4, false);
    channel = binaryReader.a(channel, 5, false);
    endTime = binaryReader.a(endTime, 6, false);
    if (cacheMap == null) {
      cacheMap = new HashMap();
      cacheMap.put("", "");
    }
    extras = binaryReader.a(cacheMap, 7, false);
  }

  static Map cacheMap;
}
