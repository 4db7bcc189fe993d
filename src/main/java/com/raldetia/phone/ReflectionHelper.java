/*
 * Three native overloads that take class or class-name, method-name and argument inputs, each
 * returning an Object.
 */
package com.raldetia.phone;

public final class ReflectionHelper {
	public static native Object a(Class targetClass, String methodName, Class[] parameterTypes, Object... args);

	public static native Object a(String className, Class[] constructorTypes, Object[] constructorArgs, String methodName, boolean flag, Object target, Class[] parameterTypes, Object... args);

	public static native Object a(String className, String methodName, Object target);
}
