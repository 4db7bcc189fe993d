/*
 * Carries one field header as a mutable tag and type, with byte constants for the value type
 * codes; codes 1, 4, 5, 7 and 12 are left unassigned.
 */
package com.dataeye.codec;

/**
 * 字段头：字段的tag和值的类型。每个字段以tag(1字节)和类型(1字节)开始。
 */
public final class FieldHead {
    public static final byte BYTE = 0;
    public static final byte INT = 2;
    public static final byte LONG = 3;
    public static final byte STRING = 6;
    public static final byte MAP = 8;
    public static final byte LIST = 9;
    public static final byte STRUCT_BEGIN = 10;
    public static final byte STRUCT_END = 11;
    public static final byte BYTES = 13;

    public int tag;
    public byte type;
}
