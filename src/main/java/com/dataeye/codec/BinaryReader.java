package com.dataeye.codec;

import java.nio.ByteBuffer;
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
    public native byte a(byte b, int tag, boolean isRequire);

    public native boolean a(boolean b, int tag, boolean isRequire);

    public native byte[] a(byte[] b, int tag, boolean isRequire);

    public native boolean[] a(boolean[] b, int tag, boolean isRequire);

    public native short a(short n, int tag, boolean isRequire);

    public native double a(double n, int tag, boolean isRequire);

    public native float a(float n, int tag, boolean isRequire);

    public native int a(int n, int tag, boolean isRequire);

    public native long a(long n, int tag, boolean isRequire);

    public native short[] a(short[] n, int tag, boolean isRequire);

    public native double[] a(double[] n, int tag, boolean isRequire);

    public native float[] a(float[] n, int tag, boolean isRequire);

    public native long[] a(long[] n, int tag, boolean isRequire);

    public native int[] a(int[] n, int tag, boolean isRequire);

    public native Object a(Object object, int tag, boolean isRequire);

    public native Object[] a(Object[] object, int tag, boolean isRequire);

    public native BinaryStruct a(BinaryStruct binaryStruct, int tag, boolean isRequire);

    public native String a(String string, int tag, boolean isRequire);

    public native HashMap a(Map map, int tag, boolean isRequire);

    public native List a(List list, int tag, boolean isRequire);

    public native String a(int tag, boolean isRequire);

    public native void a();

    public native void a(FieldHead head);

    /**
     * Static, so it can only use the ByteBuffer passed in, never this reader's own buffer.
     */
    public static native int a(FieldHead head, ByteBuffer buffer);

    public native boolean a(int tag);

    private native int b(FieldHead head);

    private native Object[] b(Object object, int tag, boolean isRequire);

    private native Map a(Map map, Map object, int tag, boolean isRequire);

    private native void b();

    private native void a(byte tag);

    private native void b(int tag);
}
