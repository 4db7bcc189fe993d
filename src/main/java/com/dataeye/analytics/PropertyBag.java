/*
 * A key plus an optional map in the tagged binary format, tag 0 then tag 1. ConfigManager sends
 * one with the app id as key and parses the reply into another.
 */
package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.HashMap;
import java.util.Map;

public final class PropertyBag extends BinaryStruct implements Cloneable {
  public String key = "";
  public Map values = null;

  @Override
  public void writeTo(BinaryWriter binaryWriter) {
    binaryWriter.write(key, 0);
    if (values != null) {
      binaryWriter.write(values, 1);
    }
  }
  @Override
  public void readFrom(BinaryReader binaryReader) {
    key = binaryReader.read(key, 0, true);
    if (cache == null) {
      cache = new HashMap();
      cache.put("", "");
    }
    // values becomes null, not the shared prototype, when tag 1 is absent.
    values = binaryReader.read(cache, 1, false);
  }

  static Map cache;
}
