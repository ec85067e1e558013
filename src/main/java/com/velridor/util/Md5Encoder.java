/*
 * Hashes a byte array with MD5 and writes the 16-byte digest as 32 lower-case hex characters, high
 * nibble first; for example, byte 0xA5 becomes "a5".
 */
package com.velridor.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Encoder {

	/** Lower-case hex MD5 of the bytes. */
	public static String encode(byte[] bytes) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
			StringBuilder sb = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
