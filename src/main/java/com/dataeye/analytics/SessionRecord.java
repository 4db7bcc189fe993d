/*
 * Carries one session in the tagged binary format, at tags 0 to 7 in ascending order for both
 * writeTo and readFrom. ReportManager.saveSession stores it, DbManager reads it back under the
 * type session, and upload sends it in ReportRequest.sessions.
 */
package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.HashMap;
import java.util.Map;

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
  public void writeTo(BinaryWriter binaryWriter) {
    binaryWriter.write(sessionId, 0);
    binaryWriter.write(appKey, 1);
    binaryWriter.write(startTime, 2);
    binaryWriter.write(duration, 3);
    binaryWriter.write(count, 4);
    binaryWriter.write(channel, 5);
    binaryWriter.write(endTime, 6);
    if (extras != null) {
      binaryWriter.write(extras, 7);
    }
  }
  @Override
  public void readFrom(BinaryReader binaryReader) {
    // Only sessionId is required; a stored row without tag 0 makes readFrom throw
    // IllegalStateException.
    sessionId = binaryReader.read(sessionId, 0, true);
    appKey = binaryReader.read(appKey, 1, false);
    startTime = binaryReader.read(startTime, 2, false);
    duration = binaryReader.read(duration, 3, false);
    count = binaryReader.read(count, 4, false);
    channel = binaryReader.read(channel, 5, false);
    endTime = binaryReader.read(endTime, 6, false);
    // This prototype map is shared by all instances and built once on the first read. extras
    // receives a fresh HashMap, or null when tag 7 is absent.
    if (cacheMap == null) {
      cacheMap = new HashMap();
      cacheMap.put("", "");
    }
    extras = binaryReader.read(cacheMap, 7, false);
  }

  static Map cacheMap;
}
