package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.HashMap;
import java.util.Map;

public final class PropertyBag extends BinaryStruct implements Cloneable {
  public String key = "";
  /**
   * Starts null, unlike key, so readers must handle an unset map rather than an empty one.
   */
  public Map values = null;

  @Override
  public void a(BinaryWriter binaryWriter) {
    binaryWriter.a(key, 0);
    if (values != null) {
      binaryWriter.a(values, 1);
    }
  }
  @Override
  public void a(BinaryReader binaryReader) {
    key = binaryReader.a(key, 0, true);
    if (cache == null) {
      cache = new HashMap();
      cache.put("", "");
    }
    values = binaryReader.a(cache, 1, false);
  }

  static Map cache;
}
