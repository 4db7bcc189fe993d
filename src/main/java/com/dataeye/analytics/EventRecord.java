package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Times are longs and params starts null, so an event with no parameters carries null rather than
 * an empty map.
 */
public final class EventRecord extends BinaryStruct implements Cloneable {
  public String eventName = "";
  public long startTime = 0L;
  public Map params = null;
  public long endTime = 0L;
  public int count = 0;
  public int level = 0;
  public int flags = 0;

  @Override
  public void a(BinaryWriter binaryWriter) {
    binaryWriter.a(eventName, 0);
    binaryWriter.a(startTime, 1);
    if (params != null) {
      binaryWriter.a(params, 2);
    }
    binaryWriter.a(endTime, 3);
    binaryWriter.a(count, 4);
    binaryWriter.a(level, 5);
    binaryWriter.a(flags, 6);
  }
  @Override
  public void a(BinaryReader binaryReader) {
    eventName = binaryReader.a(eventName, 0, true);
    startTime = binaryReader.a(startTime, 1, false);
    if (cacheMap == null) {
      cacheMap = new HashMap();
      cacheMap.put("", "");
    }
    params = binaryReader.a(cacheMap, 2, false);
    endTime = binaryReader.a(endTime, 3, false);
    count = binaryReader.a(count, 4, false);
    level = binaryReader.a(level, 5, false);
    flags = binaryReader.a(flags, 6, false);
  }

  static Map cacheMap;
}
