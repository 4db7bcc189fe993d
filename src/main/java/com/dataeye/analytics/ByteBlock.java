/*
 * Holds a named byte payload in the tagged binary format: size at tag 0, name at tag 1 and data at
 * tag 2. Both writeTo and readFrom go in ascending tag order, which BinaryReader.skipToTag
 * requires.
 */
package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

public final class ByteBlock extends BinaryStruct implements Cloneable {
  public int size = 0;
  public String name = "";
  public byte[] data = null;

  @Override
  public void writeTo(BinaryWriter binaryWriter) {
    binaryWriter.write(size, 0);
    binaryWriter.write(name, 1);
    // A null data writes no tag 2, and readFrom then leaves data null.
    if (data != null) {
      binaryWriter.write(data, 2);
    }
  }
  @Override
  public void readFrom(BinaryReader binaryReader) {
    size = binaryReader.read(size, 0, true);
    name = binaryReader.read(name, 1, false);
    data = binaryReader.read(data, 2, false);
  }

  static byte[] cachedBytes;
}
