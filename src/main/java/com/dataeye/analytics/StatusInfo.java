package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

/**
 * message starts empty and the numbers start at zero, so an unset status reads as code 0.
 */
public final class StatusInfo extends BinaryStruct implements Cloneable {
  public String message = "";
  public int code = 0;
  public int level = 0;
  public int count = 0;

  @Override
  public native void a(BinaryWriter binaryWriter);
  @Override
  public native void a(BinaryReader binaryReader);

}
