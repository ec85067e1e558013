package com.velridor.util;

public final class LogConfigFactory {

	/** A new log configuration with the default tag. */
	public static LogConfig getLogConfig() {
		return new LogConfig();
	}
}
