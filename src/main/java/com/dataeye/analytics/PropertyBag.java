package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

import java.util.Map;

public final class PropertyBag extends BinaryStruct implements Cloneable {
  public String key = "";
  /**
   * Starts null, unlike key, so readers must handle an unset map rather than an empty one.
   */
  public Map values = null;

  @Override
  public native void a(BinaryWriter binaryWriter);
  @Override
  public native void a(BinaryReader binaryReader);

  static Map cache;
}
