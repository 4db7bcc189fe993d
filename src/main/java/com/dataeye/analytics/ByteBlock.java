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
  public native void a(BinaryWriter binaryWriter);
  @Override
  public native void a(BinaryReader binaryReader);

  static byte[] cachedBytes;
}
