package com.dataeye.codec;

import java.io.Serializable;

/**
 * Serializable, so subclass instance fields also take part in Java serialization; their static
 * caches do not.
 */
public abstract class BinaryStruct implements Serializable {
    public BinaryStruct() {
    }

    public native byte[] a();

    protected abstract void a(BinaryWriter binaryWriter);

    protected abstract void a(BinaryReader binaryReader);

}
