/*
 * Builds the tagged binary format that BinaryReader parses: each field is a tag byte and a type
 * byte followed by its value, held in a ByteBuffer that grows as needed. Numbers use ByteBuffer's
 * default big-endian order. Strings and byte arrays carry a 4-byte length, maps and lists a 4-byte
 * count, and structs sit between begin and end heads. toByteArray returns what has been written.
 */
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
    /**
     * position marks the end of the written data, and toByteArray copies up to it.
     */
    private ByteBuffer buffer;
    protected String encoding = "UTF-8";

    public BinaryWriter() {
        this(128);
    }

    public BinaryWriter(int size) {
        buffer = ByteBuffer.allocate(size);
    }

    public void write(byte value, int tag) {
        writeHead(FieldHead.BYTE, tag);
        reserve(1);
        buffer.put(value);
    }

    public void write(boolean value, int tag) {
        write((byte) (value ? 1 : 0), tag);
    }

    /**
     * value must not be null, because the head is written before value.length is read.
     */
    public void write(byte[] value, int tag) {
        writeHead(FieldHead.BYTES, tag);
        reserve(4 + value.length);
        buffer.putInt(value.length);
        buffer.put(value);
    }

    public native void write(boolean[] value, int tag);

    public native void write(short value, int tag);

    public native void write(double value, int tag);

    public native void write(float value, int tag);

    /**
     * Six bytes in all: write(5, 3) gives tag byte 3, the INT type byte, then 00 00 00 05.
     */
    public void write(int value, int tag) {
        writeHead(FieldHead.INT, tag);
        reserve(4);
        buffer.putInt(value);
    }

    public void write(long value, int tag) {
        writeHead(FieldHead.LONG, tag);
        reserve(8);
        buffer.putLong(value);
    }

    public native void write(short[] value, int tag);

    public native void write(double[] value, int tag);

    public native void write(float[] value, int tag);

    public native void write(int[] value, int tag);

    public native void write(long[] value, int tag);

    /**
     * Writes a value of any type the records use, chosen by its class at run time.
     */
    public void write(Object object, int tag) {
        if (object instanceof Byte) {
            write(((Byte) object).byteValue(), tag);
        } else if (object instanceof Boolean) {
            write(((Boolean) object).booleanValue(), tag);
        } else if (object instanceof Integer) {
            write(((Integer) object).intValue(), tag);
        } else if (object instanceof Long) {
            write(((Long) object).longValue(), tag);
        } else if (object instanceof String) {
            write((String) object, tag);
        } else if (object instanceof byte[]) {
            write((byte[]) object, tag);
        } else if (object instanceof Map) {
            write((Map) object, tag);
        } else if (object instanceof Collection) {
            write((Collection) object, tag);
        } else if (object instanceof BinaryStruct) {
            write((BinaryStruct) object, tag);
        } else {
            throw new IllegalArgumentException("type not supported: " + object);
        }
    }

    public void write(BinaryStruct binaryStruct, int tag) {
        writeHead(FieldHead.STRUCT_BEGIN, tag);
        binaryStruct.writeTo(this);
        // The end head carries tag 0; BinaryReader.skipToStructEnd stops at its type and consumes
        // it.
        writeHead(FieldHead.STRUCT_END, 0);
    }

    public void write(String value, int tag) {
        // The length is the encoded byte count, not the character count: in UTF-8, é takes 2
        // bytes.
        byte[] b = value.getBytes(Charset.forName(encoding));
        writeHead(FieldHead.STRING, tag);
        reserve(4 + b.length);
        buffer.putInt(b.length);
        buffer.put(b);
    }

    /**
     * Each entry is written as its key under tag 0 and its value under tag 1.
     */
    public void write(Map map, int tag) {
        writeHead(FieldHead.MAP, tag);
        reserve(4);
        buffer.putInt(map.size());
        // Entries follow the map's own iteration order; a null key or value throws in
        // write(Object).
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            write(entry.getKey(), 0);
            write(entry.getValue(), 1);
        }
    }

    /**
     * Each element is written under tag 0.
     */
    public void write(Collection c, int tag) {
        writeHead(FieldHead.LIST, tag);
        reserve(4);
        buffer.putInt(c.size());
        for (Object o : c) {
            write(o, 0);
        }
    }

    /**
     * The bytes written so far.
     */
    public byte[] toByteArray() {
        // This copies the bytes, so later writes append to the builder without changing arrays
        // already returned.
        byte[] b = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, b, 0, b.length);
        return b;
    }

    private native void write(Object[] object, int tag);

    /**
     * Makes room for len more bytes, doubling the buffer as often as needed.
     */
    public void reserve(int len) {
        if (buffer.remaining() < len) {
            // Grows once, to the larger of double the capacity and the exact need. At position 120
            // of 128, reserve(20) gives 256 and reserve(300) gives 420.
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(2 * buffer.capacity(), buffer.position() + len));
            bigger.put(buffer.array(), 0, buffer.position());
            buffer = bigger;
        }
    }

    /**
     * Writes a field head: the tag, then the type.
     */
    public void writeHead(byte type, int tag) {
        reserve(2);
        // The tag is cut to one byte and the reader reads it back as 0 to 255, so tag 256 would
        // read back as 0.
        buffer.put((byte) tag);
        buffer.put(type);
    }

}
