package com.melnovio.tracking.util;

import android.util.Log;

import com.melnovio.tracking.engine.TrackingConfig;

/**
 * A simple logger utility class. It simply wraps some common logger calls from
 * Android's logger API. Only logs if the current SDK configuration debug
 * mode == true.
 */
public class Logger {

	/** Logger disabled actions */
	public static void verbose(final String string) {

	}

	/**
	 * verbose and debug never log, whatever debugMode is, so messages sent to them are always
	 * dropped.
	 */
	public static void debug(final String string) {

	}

	/** Logger enabled actions */
	public static void error(final String string) {
		// Output goes under the "TMUniversalSDK" tag only while TrackingConfig.debugMode is true.
		if (TrackingConfig.debugMode) {
			Log.e("TMUniversalSDK", string);
		}
	}

	public static void warn(final String string) {
		if (TrackingConfig.debugMode) {
			Log.w("TMUniversalSDK", string);
		}
	}

	public static void info(final String string) {
		if (TrackingConfig.debugMode) {
			Log.i("TMUniversalSDK", string);
		}
	}

}
