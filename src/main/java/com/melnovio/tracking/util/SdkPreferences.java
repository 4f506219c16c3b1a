package com.melnovio.tracking.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Vector;

/**
 * General wrapper for all preferences needed by the tracking SDK. Basically
 * wraps a Android's SharedPreferences instance to be encapsulated inside the
 * SDK.
 * 
 * Also some utility functions to get the SDK version, check permissions or
 * get the current time and timezone offset.
 */
public class SdkPreferences {

	private final SharedPreferences prefs;
	private final Context context;
	private boolean enabled = true;

	public SdkPreferences(final Context context) {
		// Keeps the application context, so this object does not hold on to an Activity that was
		// passed in.
		this.context = context.getApplicationContext();

		// The private "global" file holds every SDK key, such as TMInstallId, TMSDKActive and
		// TMDidAppScan.
		this.prefs = this.context.getSharedPreferences("global", Context.MODE_PRIVATE);

		// The in-memory flag follows the stored "TMSDKActive" key: when the key is present, the
		// flag starts as false.
		if (this.hasKey("TMSDKActive")) {
			this.enabled = false;
		} else {
			this.enabled = true;
		}
	}


	public static boolean isSdkVersionAtLeast(final int sdkVersion) {
		return getSdkVersion() >= sdkVersion;
	}

	public static boolean hasPermission(final Context context,
			final String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public final long currentTimeNanos() {
		// This has millisecond precision scaled to nanoseconds. For example, 1500 ms becomes
		// 1,500,000,000 ns.
		return System.currentTimeMillis() * 1000000;
	}

	public void putValue(final String key, final String value) {
		// commit() writes synchronously, so the value is on disk when this returns.
		this.prefs.edit().putString(key, value).commit();
	}
	
	public void logTrackingEvent(final String event,final String text_event ,String text_event_app_info){
		if(event.contains("TMEvent=14")){
			Logger.info(text_event);
		}
		
		if(event.contains("TMEvent=15")){
			Logger.info(text_event_app_info);
		}
	}

	/**
	 * Stores the list joined by single spaces, so ["a","b"] becomes "a b". An element that
	 * contains a space comes back from getList as several elements.
	 */
	public void putList(final String key, final Vector<String> val) {
		if (val.size() > 0) {
			final StringBuilder sb = new StringBuilder();
			final int lastIndex = val.size() - 1;
			for (int i = 0; i < lastIndex; i++) {
				sb.append(val.elementAt(i)).append(" ");
			}
			sb.append(val.lastElement());
			this.putValue(key, sb.toString());
		} else {
			// An empty list is stored as "", which getList reads back as an empty Vector.
			this.putValue(key, "");
		}

	}

	public boolean hasKey(final String key) {
		return this.prefs.contains(key);
	}

	public final long getTimezoneOffsetSeconds() {
		final Calendar utcTimestamp = Calendar.getInstance();
		// ZONE_OFFSET is the raw zone offset, so any daylight-saving shift is not included.
		final int offsetInMillis = utcTimestamp.get(Calendar.ZONE_OFFSET);
		final long offsetInSeconds = offsetInMillis / 1000;
		return offsetInSeconds;
	}

	/**
	 * Get a preference by key.
	 * 
	 * @param key
	 *            - Needs to be non-null and non-empty string
	 * @return Returns value for given key.
	 */
	public String getValue(final String key) {
		return this.prefs.getString(key, null);
	}

	/**
	 * Returns a label like "UTC+3" which is used by tracking to differentiate
	 * offsets
	 */
	public final String getUtcOffsetLabel() {
		// The integer division truncates before Math.round runs. For example, 19800 s / 3600 = 5,
		// which gives "UTC+5". Negative offsets carry their own sign, as in "UTC-5", and zero
		// gives "UTC+0".
		final long timezone = Math.round(this.getTimezoneOffsetSeconds() / (60 * 60));
		String result;
		if (timezone < 0) {
			result = "UTC" + timezone;
		} else {
			result = "UTC+" + timezone;
		}
		return result;
	}

	public Vector<String> getList(final String string) {
		final String val = this.getValue(string);
		final Vector<String> list;
		// A null (missing) value and an empty value both yield an empty list, never null.
		if (val != null && !val.isEmpty()) {
			final String[] aList = val.split(" ");
			list = new Vector<String>();
			for (final String s : aList) {
				list.add(s);
			}
		} else {
			list = new Vector<String>();
		}
		return list;
	}

	public int incrementCounter(final String keyInviteCounter) {
		// A missing key starts the counter at 1. A stored value that is not an integer makes
		// parseInt throw NumberFormatException.
		int val = 1;
		if (this.hasKey(keyInviteCounter)) {
			final int counter = Integer.parseInt(this.getValue(keyInviteCounter));
			val = counter + 1;
		}
		this.putValue(keyInviteCounter, String.valueOf(val));
		return val;
	}

	/**
	 * Checks for android.permission.INTERNET. Tracking needs this permission so
	 * check it and show proper message on failure.
	 */
	public void checkInternetPermission() {
		if (!hasPermission(this.context, android.Manifest.permission.INTERNET)) {
			Logger.error("Melnovio Tracking SDK needs android.permission.INTERNET to operate properly.");
			Logger.error("Please add the needed permission(s) to your AndroidManifest.xml");
		}
	}

	public void markSdkActive() {
		this.enabled = false;
		this.putValue("TMSDKActive", "1");
	}

	public boolean isSdkActive() {
		return this.enabled;
	}

	public boolean hasAppScanned() {
		return this.hasKey("TMDidAppScan");
	}

	public void markAppScanned() {
		this.putValue("TMDidAppScan", "1");
	}

}
