/*
 * Carries one analytics event in the tagged binary format, at tags 0 to 6. writeTo and readFrom
 * both go in ascending tag order, because BinaryReader.skipToTag passes over any tag smaller than
 * the one sought. On read only eventName is required; an absent primitive keeps its current value,
 * while an absent params becomes null.
 */
package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.HashMap;
import java.util.Map;

public final class EventRecord extends BinaryStruct implements Cloneable {
  public String eventName = "";
  public long startTime = 0L;
  public Map params = null;
  public long endTime = 0L;
  public int count = 0;
  public int level = 0;
  public int flags = 0;

  @Override
  public void writeTo(BinaryWriter binaryWriter) {
    binaryWriter.write(eventName, 0);
    binaryWriter.write(startTime, 1);
    if (params != null) {
      binaryWriter.write(params, 2);
    }
    binaryWriter.write(endTime, 3);
    binaryWriter.write(count, 4);
    binaryWriter.write(level, 5);
    binaryWriter.write(flags, 6);
  }
  @Override
  public void readFrom(BinaryReader binaryReader) {
    eventName = binaryReader.read(eventName, 0, true);
    startTime = binaryReader.read(startTime, 1, false);
    // The shared one-entry map is only a prototype for read(Map), which returns a fresh HashMap.
    // Its String entry sends each key and value through read(Object), which types them by their
    // field heads.
    if (cacheMap == null) {
      cacheMap = new HashMap();
      cacheMap.put("", "");
    }
    params = binaryReader.read(cacheMap, 2, false);
    endTime = binaryReader.read(endTime, 3, false);
    count = binaryReader.read(count, 4, false);
    level = binaryReader.read(level, 5, false);
    flags = binaryReader.read(flags, 6, false);
  }

  static Map cacheMap;
}
