/*
 * Lazily caches install time, update time, APK size, the install identifier and app info in static
 * fields, so each is read once per process. The reads are delegated to InstallTime, InstallId and
 * AppInfo. A null context returns 0 or "0" without touching the cache.
 */
package com.melnovio.tracking.environment;

import android.content.Context;

import com.melnovio.tracking.util.SdkPreferences;

/**
 * Caches installation and application information so it is only read once.
 */
public class DeviceInfoCache {

	/** Installation information. */
	private static long cachedInstallTime = -1;
	/**
	 * -1 marks "not yet read", so any other result, including 0 from a failed read, is cached for
	 * the rest of the process.
	 */
	private static long cachedUpdateTime = -1;
	private static long cachedApkSize = -1;
	
	/**
	 * Shared by getInstallId and getInstallIdStatus; the first call of either creates it from the
	 * given prefs, and later prefs arguments are ignored.
	 */
	private static InstallId installIdentity;
	private static AppInfo appInfo;

	public static long getInstallTime(final Context context) {
		if (context == null) {
			return 0;
		}
		if (cachedInstallTime == -1) {
			cachedInstallTime = InstallTime.getInstallTime(context);
		}
		return cachedInstallTime;
	}
	
	public static long getUpdateTime(final Context context) {
		if (context == null) {
			return 0;
		}
		if (cachedUpdateTime == -1) {
			cachedUpdateTime = InstallTime.getUpdateTime(context);
		}
		return cachedUpdateTime;
	}
	
	public static long getApkSize(final Context context){
		if (context == null) {
			return 0;
		}
		if (cachedApkSize == -1) {
			cachedApkSize = InstallTime.getApkSize(context);
		}
		return cachedApkSize;
	}
	
	public static String getInstallId(final SdkPreferences prefs) {
		if (installIdentity == null) {
			installIdentity = new InstallId(prefs);
		}
		return installIdentity.getInstallId();
	}

	public static String getInstallIdStatus(final SdkPreferences prefs) {
		if (installIdentity == null) {
			installIdentity = new InstallId(prefs);
		}
		// Returns "new" only once for a new id and stores "old" in preferences, so every later
		// call, and later processes, get "old".
		return installIdentity.rotateInstallIdStatus();
	}

	public static String getAppLabel(final Context context) {
		if (context == null) {
			return "0";
		}
		if (appInfo == null) {
			appInfo = new AppInfo(context);
		}
		// One AppInfo backs the three app getters; null fields map to "0", but the empty label
		// from a failed lookup is returned as is.
		return appInfo.getAppLabel() != null ? appInfo.getAppLabel() : "0";
	}
	
	public static String getPackageName(final Context context) {
		if (context == null) {
			return "0";
		}
		if (appInfo == null) {
			appInfo = new AppInfo(context);
		}
		return appInfo.getPackageName() != null ? appInfo.getPackageName()
				: "0";
	}

	public static String getAppVersionName(final Context context) {
		if (context == null) {
			return "0";
		}

		if (appInfo == null) {
			appInfo = new AppInfo(context);
		}

		return appInfo.getVersionName() != null ? appInfo.getVersionName()
				: "0";
	}
	
}
