package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

public final class ByteBlock extends BinaryStruct implements Cloneable {
  /**
   * size and data are separate fields and data starts null, so size is not data.length by
   * construction.
   */
  public int size = 0;
  public String name = "";
  public byte[] data = null;

  @Override
  public void a(BinaryWriter binaryWriter) {
    binaryWriter.a(size, 0);
    binaryWriter.a(name, 1);
    if (data != null) {
      binaryWriter.a(data, 2);
    }
  }
  @Override
  public void a(BinaryReader binaryReader) {
    size = binaryReader.a(size, 0, true);
    name = binaryReader.a(name, 1, false);
    data = binaryReader.a(data, 2, false);
  }

  static byte[] cachedBytes;
}
