/*
 * Conversion helpers that return a fallback value instead of throwing, plus a digest of a string
 * rendered as lowercase hex.
 */
package com.velridor.util;

import java.security.MessageDigest;

public final class ConvertUtils {
	public static int objectToInt(Object object) {
		// Null becomes 0. Otherwise toString is parsed, so 12L gives 12 and "abc" gives 0.
		return parseIntOrDefault(object != null ? object.toString() : null, 0);
	}

	public static int parseIntOrDefault(String strData, int defaultValue) {
		try {
			return Integer.parseInt(strData);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static boolean parseBooleanSafe(String strData) {
		try {
			return Boolean.parseBoolean(strData);
		} catch (Exception e) {
			return false;
		}
	}

	
	public static String digestToHex(String input) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("");
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			return "";
		}
		// Each char keeps only its low 8 bits, so characters above 255 don't map one to one onto
		// bytes.
		char[] c = input.toCharArray();
		byte[] b = new byte[c.length];
		for (int i = 0; i < c.length; i++) {
			b[i] = (byte) c[i];
		}
		byte[] result = digest.digest(b);
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < result.length; i++) {
			// The mask turns signed bytes into 0 to 255, so -1 becomes "ff". The padding then
			// turns 0x0a into "0a", giving two characters per byte.
			int intc = 0x000000FF & (int) result[i];
			String out = Integer.toHexString(intc);
			if (intc < 16) {
				buf.append("0");
			}
			buf.append(out);
		}
		String output = buf.toString();
		return output;
	}
}
