package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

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
  public native void a(BinaryWriter binaryWriter);
  @Override
  public native void a(BinaryReader binaryReader);

  static Map cacheMap;
}
