package com.dataeye.codec;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二进制流阅读器：从已存在的二进制流中读取数据；
 *
 */
public final class BinaryReader {
    /**
     * Stays null after the no-argument constructor; only the byte[] constructor sets it.
     */
    private ByteBuffer buffer;
    /**
     * The class is final, so protected here only widens access to this package.
     */
    protected String encoding = "UTF-8";

    public BinaryReader() {
    }

    /**
     * ByteBuffer.wrap shares the array rather than copying it, so later changes to b are visible
     * to the reader. Reading starts at position 0 and ends at b.length.
     */
    public BinaryReader(byte[] b) {
        buffer = ByteBuffer.wrap(b);
    }

    /**
     * Overloads are picked by the static type of the first argument. A bare null matches the
     * array, object, struct, string, map and list forms, so it needs a cast to compile.
     */
    public byte read(byte b, int tag, boolean isRequire) {
        return seekField(tag, isRequire) ? buffer.get() : b;
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
    }

    public byte[] read(byte[] b, int tag, boolean isRequire) {
        if (!seekField(tag, isRequire)) {
            return b;
        }
        byte[] value = new byte[buffer.getInt()];
        buffer.get(value);
        return value;
    }

    public native boolean[] read(boolean[] b, int tag, boolean isRequire);

    public native short read(short n, int tag, boolean isRequire);

    public native double read(double n, int tag, boolean isRequire);

    public native float read(float n, int tag, boolean isRequire);

    public int read(int n, int tag, boolean isRequire) {
        return seekField(tag, isRequire) ? buffer.getInt() : n;
    }

    public long read(long n, int tag, boolean isRequire) {
        return seekField(tag, isRequire) ? buffer.getLong() : n;
    }

    public native short[] read(short[] n, int tag, boolean isRequire);

    public native double[] read(double[] n, int tag, boolean isRequire);

    public native float[] read(float[] n, int tag, boolean isRequire);

    public native long[] read(long[] n, int tag, boolean isRequire);

    public native int[] read(int[] n, int tag, boolean isRequire);

    /**
     * A struct, map or list is read as the given object's kind (it is only a prototype); any other
     * value as the type its head names.
     */
    public Object read(Object object, int tag, boolean isRequire) {
        if (object instanceof BinaryStruct) {
            return read((BinaryStruct) object, tag, isRequire);
        } else if (object instanceof Map) {
            return read((Map) object, tag, isRequire);
        } else if (object instanceof List) {
            return read((List) object, tag, isRequire);
        }
        if (!skipToTag(tag)) {
            seekField(tag, isRequire);
            return object;
        }
        FieldHead head = new FieldHead();
        peekHead(head);
        switch (head.type) {
            case FieldHead.BYTE:
                return Byte.valueOf(read((byte) 0, tag, isRequire));
            case FieldHead.INT:
                return Integer.valueOf(read(0, tag, isRequire));
            case FieldHead.LONG:
                return Long.valueOf(read(0L, tag, isRequire));
            case FieldHead.STRING:
                return read("", tag, isRequire);
            case FieldHead.BYTES:
                return read(new byte[0], tag, isRequire);
            case FieldHead.MAP:
                return read(new HashMap(), tag, isRequire);
            case FieldHead.LIST:
                return read(new ArrayList(), tag, isRequire);
            default:
                throw new IllegalStateException("type " + head.type + " at tag " + tag);
        }
    }

    public native Object[] read(Object[] object, int tag, boolean isRequire);

    /**
     * Reads a new struct of binaryStruct's class, or gives null when the field is absent.
     */
    public BinaryStruct read(BinaryStruct binaryStruct, int tag, boolean isRequire) {
        if (!seekField(tag, isRequire)) {
            return null;
        }
        BinaryStruct value;
        try {
            value = binaryStruct.getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        value.readFrom(this);
        skipToStructEnd();
        return value;
    }

    public String read(String string, int tag, boolean isRequire) {
        if (!seekField(tag, isRequire)) {
            return string;
        }
        byte[] b = new byte[buffer.getInt()];
        buffer.get(b);
        return new String(b, Charset.forName(encoding));
    }

    /**
     * Reads entries whose key and value have the types of map's first entry (any, when map is
     * empty), or gives null when the field is absent.
     */
    public HashMap read(Map map, int tag, boolean isRequire) {
        if (!seekField(tag, isRequire)) {
            return null;
        }
        Map.Entry entry = map.isEmpty() ? null : (Map.Entry) map.entrySet().iterator().next();
        HashMap value = new HashMap();
        for (int n = buffer.getInt(); n > 0; n--) {
            Object key = read(entry == null ? null : entry.getKey(), 0, true);
            value.put(key, read(entry == null ? null : entry.getValue(), 1, true));
        }
        return value;
    }

    /**
     * Reads elements of the type of list's first element (any, when list is empty), or gives null
     * when the field is absent.
     */
    public List read(List list, int tag, boolean isRequire) {
        if (!seekField(tag, isRequire)) {
            return null;
        }
        Object element = list.isEmpty() ? null : list.get(0);
        ArrayList value = new ArrayList();
        for (int n = buffer.getInt(); n > 0; n--) {
            value.add(read(element, 0, true));
        }
        return value;
    }

    public native String a(int tag, boolean isRequire);

    /**
     * Skips the rest of the current struct, its end included.
     */
    public void skipToStructEnd() {
        FieldHead head = new FieldHead();
        for (readHead(head); head.type != FieldHead.STRUCT_END; readHead(head)) {
            skipValue(head.type);
        }
    }

    public void readHead(FieldHead head) {
        readHead(head, buffer);
    }

    /**
     * Static, so it can only use the ByteBuffer passed in, never this reader's own buffer.
     */
    public static int readHead(FieldHead head, ByteBuffer buffer) {
        head.tag = buffer.get() & 0xff;
        head.type = buffer.get();
        return 2;
    }

    /**
     * Skips the fields before tag in the current struct; true when the next field has that tag.
     * Fields are written in ascending tag order, so a larger tag means the field is absent.
     */
    public boolean skipToTag(int tag) {
        FieldHead head = new FieldHead();
        while (buffer.hasRemaining()) {
            int len = peekHead(head);
            if (head.type == FieldHead.STRUCT_END || head.tag >= tag) {
                return head.tag == tag && head.type != FieldHead.STRUCT_END;
            }
            buffer.position(buffer.position() + len);
            skipValue(head.type);
        }
        return false;
    }

    /**
     * Reads the next head without moving past it.
     */
    private int peekHead(FieldHead head) {
        return readHead(head, buffer.duplicate());
    }

    /**
     * Moves past the head of the field with that tag; false when it is absent and not required.
     */
    private boolean seekField(int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw new IllegalStateException("require field not exist, tag: " + tag);
            }
            return false;
        }
        readHead(new FieldHead());
        return true;
    }

    private native Object[] b(Object object, int tag, boolean isRequire);

    private native Map a(Map map, Map object, int tag, boolean isRequire);

    /**
     * Skips one whole field, its head included.
     */
    private void skipField() {
        FieldHead head = new FieldHead();
        readHead(head);
        skipValue(head.type);
    }

    /**
     * Skips a value of that type, its head already read.
     */
    private void skipValue(byte type) {
        switch (type) {
            case FieldHead.BYTE:
                buffer.get();
                break;
            case FieldHead.INT:
                buffer.getInt();
                break;
            case FieldHead.LONG:
                buffer.getLong();
                break;
            case FieldHead.STRING:
            case FieldHead.BYTES:
                int len = buffer.getInt();
                buffer.position(buffer.position() + len);
                break;
            case FieldHead.MAP:
                for (int n = 2 * buffer.getInt(); n > 0; n--) {
                    skipField();
                }
                break;
            case FieldHead.LIST:
                for (int n = buffer.getInt(); n > 0; n--) {
                    skipField();
                }
                break;
            case FieldHead.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            default:
                throw new IllegalStateException("unknown type " + type);
        }
    }

    private native void b(int tag);
}
