package com.dataeye.codec;

import java.io.Serializable;

/**
 * Serializable, so subclass instance fields also take part in Java serialization; their static
 * caches do not.
 */
public abstract class BinaryStruct implements Serializable {
    public BinaryStruct() {
    }

    /**
     * The struct's fields as BinaryWriter writes them.
     */
    public byte[] a() {
        BinaryWriter binaryWriter = new BinaryWriter();
        a(binaryWriter);
        return binaryWriter.a();
    }

    protected abstract void a(BinaryWriter binaryWriter);

    protected abstract void a(BinaryReader binaryReader);

}
