/*
 * A message string and three ints at tags 0 to 3. ReportRequest carries it as a nested struct at
 * tag 14 and reads it with read(BinaryStruct).
 */
package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

public final class StatusInfo extends BinaryStruct implements Cloneable {
  public String message = "";
  public int code = 0;
  public int level = 0;
  public int count = 0;

  @Override
  public void writeTo(BinaryWriter binaryWriter) {
    binaryWriter.write(message, 0);
    binaryWriter.write(code, 1);
    binaryWriter.write(level, 2);
    binaryWriter.write(count, 3);
  }
  @Override
  public void readFrom(BinaryReader binaryReader) {
    // message is required, so a struct without tag 0 throws IllegalStateException.
    message = binaryReader.read(message, 0, true);
    code = binaryReader.read(code, 1, false);
    level = binaryReader.read(level, 2, false);
    count = binaryReader.read(count, 3, false);
  }

}
