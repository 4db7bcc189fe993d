/*
 * Holds app, platform, SDK and device identity values as a BinaryStruct whose writeTo and readFrom
 * are native, so its tag layout is defined outside the Java code.
 */
package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

public final class RequestHeader extends BinaryStruct implements Cloneable {
  public String appId = "";
  public byte platform = 0;
  public String appKey = "";
  public String sdkVersion = "";
  public String deviceId = "";
  public String channel = "";
  public String osVersion = "";

  @Override
  public native void writeTo(BinaryWriter binaryWriter);
  @Override
  public native void readFrom(BinaryReader binaryReader);

}
