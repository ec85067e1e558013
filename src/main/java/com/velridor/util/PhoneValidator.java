package com.velridor.util;

import java.util.regex.Pattern;

public final class PhoneValidator {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** True for an 11-digit mainland China mobile number. */
	public static boolean isMobileNumber(String number) {
		return number != null && MOBILE.matcher(number).matches();
	}
}
