/*
 * Logging settings: a per-instance tag, plus a global level and an on/off flag shared by all
 * instances.
 */
package com.velridor.util;

import android.util.Log;

public final class LogConfig {
	private String tag="CommonLog";
	
	public static int level=Log.VERBOSE;
	
	public static boolean enabled=true;
	
	public final void setTag(String tag){
		this.tag=tag;
	}
	
}
