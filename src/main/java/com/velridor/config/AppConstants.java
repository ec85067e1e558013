package com.velridor.config;

public final class AppConstants {

	/** File name of the downloaded update. */
	public static final String APK_FILE_NAME = "hsh.apk";
	/** Id of the "new message" notification (shown by PushMessageReceiver, cancelled by NotifactionActivity). */
	public static final int NOTIFICATION_ID = 1;

	/** Folder of the downloaded update, relative to the external storage root (one level, so mkdir works). */
	public static String getApkDirPath() {
		return "/HSHAPK/";
	}
}
