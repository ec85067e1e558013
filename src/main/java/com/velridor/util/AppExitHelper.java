package com.velridor.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the open activities, used to finish them all and leave the app.
 */
public final class AppExitHelper {

	private static final AppExitHelper instance = new AppExitHelper();
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static AppExitHelper getInstance() {
		return instance;
	}

	public static synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** Drops activities that have finished meanwhile. */
	public static synchronized void refresh() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).isFinishing()) {
				activities.remove(i);
			}
		}
	}

	/** The most recently opened activity still registered, or null. */
	public static synchronized Activity getTopActivity() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	public static synchronized void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	/** Finishes every activity and ends the process. */
	public static void exit(Context context) {
		finishAll();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
