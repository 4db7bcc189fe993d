package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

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
  public native void a(BinaryWriter binaryWriter);
  @Override
  public native void a(BinaryReader binaryReader);

  static Map cacheMap;
}
