/*
 * encrypt runs the platform ARCFOUR cipher over the text's bytes and writes each output byte as
 * two lowercase hex digits. decrypt parses those pairs back into bytes and runs the same cipher;
 * because RC4 XORs a keystream, that restores the input.
 */
package com.raldetia.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * RC4加解密，密文为十六进制字符串
 */
public final class Rc4Cipher {
	public static String encrypt(String data, String key) {
		byte[] b = run(data.getBytes(), key);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			sb.append(String.format("%02x", b[i] & 0xff));
		}
		return sb.toString();
	}

	public static String decrypt(String data, String key) {
		// Halving the length drops an odd trailing hex digit.
		byte[] b = new byte[data.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(run(b, key));
	}

	private static byte[] run(byte[] data, String key) {
		try {
			Cipher cipher = Cipher.getInstance("ARCFOUR");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "ARCFOUR"));
			return cipher.doFinal(data);
		} catch (Exception e) {
			// Any cipher failure comes back unchecked, wrapping the original exception.
			throw new IllegalStateException(e);
		}
	}
}
