package com.dataeye.codec;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;

/**
 * 二进制构建器：封装提交数据的二进制序列
 *
 */
public class BinaryWriter {
    private ByteBuffer buffer;
    protected String encoding = "UTF-8";

    /**
     * The default capacity is 128 bytes.
     */
    public BinaryWriter() {
        this(128);
    }

    public BinaryWriter(int size) {
        // ByteBuffer.allocate gives a fixed capacity and throws IllegalArgumentException for a
        // negative size.
        buffer = ByteBuffer.allocate(size);
    }

    /**
     * Overloads are chosen by the static type of value. An int literal picks the int form, so a
     * byte or short needs a cast to be written at that width.
     */
    public native void a(byte value, int tag);

    public native void a(boolean value, int tag);

    public native void a(byte[] value, int tag);

    public native void a(boolean[] value, int tag);

    public native void a(short value, int tag);

    public native void a(double value, int tag);

    public native void a(float value, int tag);

    public native void a(int value, int tag);

    public native void a(long value, int tag);

    public native void a(short[] value, int tag);

    public native void a(double[] value, int tag);

    public native void a(float[] value, int tag);

    public native void a(int[] value, int tag);

    public native void a(long[] value, int tag);

    public native void a(Object object, int tag);

    public native void a(BinaryStruct binaryStruct, int tag);

    public native void a(String value, int tag);

    public native void a(Map map, int tag);

    public native void a(Collection c, int tag);

    public native byte[] a();

    private native void a(Object[] object, int tag);

    public native void a(int tag);

    public native void b(byte b, int tag);

}
