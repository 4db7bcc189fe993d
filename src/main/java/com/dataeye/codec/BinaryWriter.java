package com.dataeye.codec;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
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
    public void a(byte value, int tag) {
        b(FieldHead.BYTE, tag);
        a(1);
        buffer.put(value);
    }

    public void a(boolean value, int tag) {
        a((byte) (value ? 1 : 0), tag);
    }

    public void a(byte[] value, int tag) {
        b(FieldHead.BYTES, tag);
        a(4 + value.length);
        buffer.putInt(value.length);
        buffer.put(value);
    }

    public native void a(boolean[] value, int tag);

    public native void a(short value, int tag);

    public native void a(double value, int tag);

    public native void a(float value, int tag);

    public void a(int value, int tag) {
        b(FieldHead.INT, tag);
        a(4);
        buffer.putInt(value);
    }

    public void a(long value, int tag) {
        b(FieldHead.LONG, tag);
        a(8);
        buffer.putLong(value);
    }

    public native void a(short[] value, int tag);

    public native void a(double[] value, int tag);

    public native void a(float[] value, int tag);

    public native void a(int[] value, int tag);

    public native void a(long[] value, int tag);

    /**
     * Writes a value of any type the records use, chosen by its class at run time.
     */
    public void a(Object object, int tag) {
        if (object instanceof Byte) {
            a(((Byte) object).byteValue(), tag);
        } else if (object instanceof Boolean) {
            a(((Boolean) object).booleanValue(), tag);
        } else if (object instanceof Integer) {
            a(((Integer) object).intValue(), tag);
        } else if (object instanceof Long) {
            a(((Long) object).longValue(), tag);
        } else if (object instanceof String) {
            a((String) object, tag);
        } else if (object instanceof byte[]) {
            a((byte[]) object, tag);
        } else if (object instanceof Map) {
            a((Map) object, tag);
        } else if (object instanceof Collection) {
            a((Collection) object, tag);
        } else if (object instanceof BinaryStruct) {
            a((BinaryStruct) object, tag);
        } else {
            throw new IllegalArgumentException("type not supported: " + object);
        }
    }

    public void a(BinaryStruct binaryStruct, int tag) {
        b(FieldHead.STRUCT_BEGIN, tag);
        binaryStruct.a(this);
        b(FieldHead.STRUCT_END, 0);
    }

    public void a(String value, int tag) {
        byte[] b = value.getBytes(Charset.forName(encoding));
        b(FieldHead.STRING, tag);
        a(4 + b.length);
        buffer.putInt(b.length);
        buffer.put(b);
    }

    /**
     * Each entry is written as its key under tag 0 and its value under tag 1.
     */
    public void a(Map map, int tag) {
        b(FieldHead.MAP, tag);
        a(4);
        buffer.putInt(map.size());
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            a(entry.getKey(), 0);
            a(entry.getValue(), 1);
        }
    }

    /**
     * Each element is written under tag 0.
     */
    public void a(Collection c, int tag) {
        b(FieldHead.LIST, tag);
        a(4);
        buffer.putInt(c.size());
        for (Object o : c) {
            a(o, 0);
        }
    }

    /**
     * The bytes written so far.
     */
    public byte[] a() {
        byte[] b = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, b, 0, b.length);
        return b;
    }

    private native void a(Object[] object, int tag);

    /**
     * Makes room for len more bytes, doubling the buffer as often as needed.
     */
    public void a(int len) {
        if (buffer.remaining() < len) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(2 * buffer.capacity(), buffer.position() + len));
            bigger.put(buffer.array(), 0, buffer.position());
            buffer = bigger;
        }
    }

    /**
     * Writes a field head: the tag, then the type b.
     */
    public void b(byte b, int tag) {
        a(2);
        buffer.put((byte) tag);
        buffer.put(b);
    }

}
