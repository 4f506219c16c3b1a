package com.melnovio.tracking.environment;

import android.content.Context;

import com.melnovio.tracking.util.Logger;

/**
 * Wrapper to get install and update time for packages (for API level 9 and
 * above).
 */
class PackageTimes {

	/**
	 * @return Install time in milliseconds
	 * @throws android.content.pm.PackageManager.NameNotFoundException
	 */
	public static long getInstallTime(final Context context)
			throws android.content.pm.PackageManager.NameNotFoundException {
		// NameNotFoundException is left to the caller. InstallTime catches it and falls back to
		// file dates.
		final long time = context
				.getPackageManager()
				.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
		
		// Logger.debug is a no-op, so this line never produces output.
		Logger.debug("Reading install time property with value: " + time);
		
		return time;
	}

	/**
	 * @param context: application context
	 * @return Update time in milliseconds
	 * @throws android.content.pm.PackageManager.NameNotFoundException
	 */
	public static long getUpdateTime(final Context context)
			throws android.content.pm.PackageManager.NameNotFoundException {		
		// lastUpdateTime equals firstInstallTime until the app is first updated.
		final long time = context
				.getPackageManager()
				.getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
		
		Logger.debug("Reading update time property with value: " + time);
		
		return time;
	}
}
