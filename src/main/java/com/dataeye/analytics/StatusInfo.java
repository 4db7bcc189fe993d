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
  public void a(BinaryWriter binaryWriter) {
    binaryWriter.a(message, 0);
    binaryWriter.a(code, 1);
    binaryWriter.a(level, 2);
    binaryWriter.a(count, 3);
  }
  @Override
  public void a(BinaryReader binaryReader) {
    message = binaryReader.a(message, 0, true);
    code = binaryReader.a(code, 1, false);
    level = binaryReader.a(level, 2, false);
    count = binaryReader.a(count, 3, false);
  }

}
