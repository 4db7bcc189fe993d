/*
 * Describes one upload: device and app strings, counters, and lists of event, session and error
 * records, serialized with tags 0 to 27 in ascending order. ReportManager.upload fills the
 * identity, mode, sequence and the three record lists, and leaves the rest at their defaults. On
 * read only protocolVersion is required. Absent scalars and strings keep their field defaults,
 * while absent structs, lists and maps become null.
 */
package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ReportRequest extends BinaryStruct implements Cloneable {
  /**
   * These defaults are what writeTo sends when no caller changes them, since writeTo writes every
   * scalar and string field unconditionally.
   */
  public byte protocolVersion = 8;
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
  public String sdkId = "100275000";
  public Event geo = null;
  public ArrayList records = null;
  public Map extras = null;

  /**
   * geo is not written: no part of the library sets it.
   */
  @Override
  public void writeTo(BinaryWriter binaryWriter) {
    binaryWriter.write(protocolVersion, 0);
    binaryWriter.write(appKey, 1);
    binaryWriter.write(channel, 2);
    binaryWriter.write(deviceId, 3);
    binaryWriter.write(userId, 4);
    binaryWriter.write(eventCount, 5);
    binaryWriter.write(sessionCount, 6);
    binaryWriter.write(errorCount, 7);
    binaryWriter.write(carrier, 8);
    binaryWriter.write(networkType, 9);
    binaryWriter.write(osVersion, 10);
    binaryWriter.write(model, 11);
    binaryWriter.write(mode, 12);
    binaryWriter.write(retryCount, 13);
    // Reference fields are written only when non-null, so a null list and an empty list differ on
    // the wire: no tag versus a count of 0.
    if (status != null) {
      binaryWriter.write(status, 14);
    }
    if (events != null) {
      binaryWriter.write(events, 15);
    }
    if (sessions != null) {
      binaryWriter.write(sessions, 16);
    }
    if (errors != null) {
      binaryWriter.write(errors, 17);
    }
    binaryWriter.write(region, 18);
    if (payments != null) {
      binaryWriter.write(payments, 19);
    }
    binaryWriter.write(oss, 20);
    if (logs != null) {
      binaryWriter.write(logs, 21);
    }
    binaryWriter.write(tag, 22);
    binaryWriter.write(sequence, 23);
    binaryWriter.write(sdkId, 24);
    // Tag 25 is neither written nor read; a tag-25 field in the input is passed over by skipToTag
    // while seeking tag 26.
    if (records != null) {
      binaryWriter.write(records, 26);
    }
    if (extras != null) {
      binaryWriter.write(extras, 27);
    }
  }
  @Override
  public void readFrom(BinaryReader binaryReader) {
    protocolVersion = binaryReader.read(protocolVersion, 0, true);
    appKey = binaryReader.read(appKey, 1, false);
    channel = binaryReader.read(channel, 2, false);
    deviceId = binaryReader.read(deviceId, 3, false);
    userId = binaryReader.read(userId, 4, false);
    eventCount = binaryReader.read(eventCount, 5, false);
    sessionCount = binaryReader.read(sessionCount, 6, false);
    errorCount = binaryReader.read(errorCount, 7, false);
    carrier = binaryReader.read(carrier, 8, false);
    networkType = binaryReader.read(networkType, 9, false);
    osVersion = binaryReader.read(osVersion, 10, false);
    model = binaryReader.read(model, 11, false);
    mode = binaryReader.read(mode, 12, false);
    retryCount = binaryReader.read(retryCount, 13, false);
    // read(BinaryStruct) builds a new StatusInfo by reflection; the instance passed in only names
    // the class.
    status = (StatusInfo) binaryReader.read(new StatusInfo(), 14, false);
    // The one-element list from prototype makes read(List) decode every element as an EventRecord
    // struct. The two lines below do the same for SessionRecord and ByteBlock.
    events = (ArrayList) binaryReader.read(prototype(new EventRecord()), 15, false);
    sessions = (ArrayList) binaryReader.read(prototype(new SessionRecord()), 16, false);
    errors = (ArrayList) binaryReader.read(prototype(new ByteBlock()), 17, false);
    region = binaryReader.read(region, 18, false);
    // An empty prototype list leaves each element to read(Object), which types it by its head and
    // accepts byte, int, long, string, bytes, map and list. A struct element makes it throw
    // IllegalStateException.
    payments = (ArrayList) binaryReader.read(new ArrayList(), 19, false);
    oss = binaryReader.read(oss, 20, false);
    logs = (ArrayList) binaryReader.read(new ArrayList(), 21, false);
    tag = binaryReader.read(tag, 22, false);
    sequence = binaryReader.read(sequence, 23, false);
    sdkId = binaryReader.read(sdkId, 24, false);
    records = (ArrayList) binaryReader.read(new ArrayList(), 26, false);
    if (cacheMap == null) {
      cacheMap = new HashMap();
      cacheMap.put("", "");
    }
    extras = binaryReader.read(cacheMap, 27, false);
  }

  /**
   * Wraps one element in a new list so read(List) uses that element's class for every entry.
   */
  private static ArrayList prototype(Object element) {
    ArrayList list = new ArrayList();
    list.add(element);
    return list;
  }

  static Map cacheMap;
}
