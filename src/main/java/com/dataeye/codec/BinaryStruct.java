/*
 * Base for records with writeTo and readFrom. toByteArray emits the fields with no struct begin or
 * end head, so readFrom can read such bytes directly.
 */
package com.dataeye.codec;

import java.io.Serializable;

public abstract class BinaryStruct implements Serializable {
    public BinaryStruct() {
    }

    /**
     * The struct's fields as BinaryWriter writes them.
     */
    public byte[] toByteArray() {
        BinaryWriter binaryWriter = new BinaryWriter();
        writeTo(binaryWriter);
        return binaryWriter.toByteArray();
    }

    protected abstract void writeTo(BinaryWriter binaryWriter);

    protected abstract void readFrom(BinaryReader binaryReader);

}
