/*
 * Thin wrappers over SharedPreferences in which each key lives in its own preferences file of the
 * same name, written synchronously with commit. The String and boolean methods swallow exceptions
 * and fall back to defaults, while the int methods let exceptions propagate.
 */
package com.velridor.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
	public static void putString(Context context, String strData,
			String strValue) {
		try {
			SharedPreferences spData = context.getSharedPreferences(strData,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor edData = spData.edit();
			// A null value removes the key, which is how AppState.clearAll drops stored
			// credentials.
			edData.putString(strData, strValue);
			edData.commit();

		} catch (Exception e) {
		}
	}

	public static void putBoolean(Context context, String strData,
			boolean strValue) {
		try {
			SharedPreferences spData = context.getSharedPreferences(strData,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor edData = spData.edit();
			edData.putBoolean(strData, strValue);
			edData.commit();

		} catch (Exception e) {
		}
	}

	public static void putInt(Context context, String strData, int strValue) {
		SharedPreferences spData = context.getSharedPreferences(strData,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edData = spData.edit();
		edData.putInt(strData, strValue);
		edData.commit();// 提交
	}

	public static String getString(Context context, String strData) {
		try {
			SharedPreferences spData = context.getSharedPreferences(strData,
					Context.MODE_PRIVATE);
			// A missing key comes back as "" rather than null, and a failed read gives "" too.
			String strValue = spData.getString(strData, null);
			if (strValue != null) {
				return strValue;
			}
			return "";
		} catch (Exception e) {
			return "";
		}
	}

	public static int getInt(Context context, String strData) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				strData, Context.MODE_PRIVATE);
		// A missing key reads as 0.
		return sharedPreferences.getInt(strData, 0);
	}

	public static boolean getBoolean(Context context, String strData) {
		try {
			SharedPreferences spData = context.getSharedPreferences(strData,
					Context.MODE_PRIVATE);
			// A missing key reads as true, so a flag that was never saved counts as on.
			return spData.getBoolean(strData, true);
		} catch (Exception e) {
			return true;
		}
	}

}
