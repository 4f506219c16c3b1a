/*
 * Static helpers that read device and OS properties: OS version, Android ID, model, serial, screen
 * size, density bucket, and Wi-Fi state, MAC and SSID. Most return "0", 0 or "disabled" rather
 * than null when the context is missing or a read fails. The serial, Wi-Fi state and MAC readers
 * skip the read when their FeatureFlags group is off, and the Wi-Fi state and MAC readers also
 * require ACCESS_WIFI_STATE. getWifiSsid differs: it throws on a null context and may return null.
 */
package com.melnovio.tracking.environment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.melnovio.tracking.exceptions.SdkException;
import com.melnovio.tracking.util.SdkPreferences;

import java.lang.reflect.Method;

public class DeviceProperties {
	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE != null ? android.os.Build.VERSION.RELEASE
				: "0";
	}

	/**
	 * Unlike most getters here, the result is passed through with no "0" fallback, so it may be
	 * null.
	 */
	public static String getAndroidId(final Context context) {
		if (context == null) {
			return "0";
		}

		// Try to get android id
		return android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceModel() {
		return android.os.Build.MODEL != null ? android.os.Build.MODEL : "0";
	}

	/*
	 * Reads the "ro.serialno" system property via reflection on
	 * android.os.SystemProperties.
	 */
	public static String getSerialNumber(final Context context) {
		if (context == null) {
			return "0";
		}

		String serial = "0";
		// Group 0 gates this read; when it is off, "0" is returned without reflection.
		if (FeatureFlags.isGroupEnabled(0)) {
			try {
				final Class<?> config = Class.forName("android.os.SystemProperties");
				if (config != null) {
					final Method get = config.getMethod("get",
							new Class<?>[] { String.class });
					if (get != null) {
						// SystemProperties.get is static, so the receiver argument is ignored; an
						// empty result becomes "0".
						serial = (String) get.invoke(config,
								new Object[] { "ro.serialno" });
						if (TextUtils.isEmpty(serial)) {
							serial = "0";
						}
					}
				}
			} catch (final Exception e) {
			}
		}

		return serial;
	}

	public static int getScreenWidth(final Context context) {
		if (context == null) {
			return 0;
		}
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(final Context context) {
		if (context == null) {
			return 0;
		}
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static String getDensityBucket(final Context context) {
		if (context == null) {
			return "0";
		}
		// Exact float comparison: only 0.75, 1.0, 1.5 and 2.0 map to a label, so a density such as
		// 1.33 or 3.0 yields "0".
		final float density = context.getResources().getDisplayMetrics().density;
		/*
		 * Maps the display density to the Android density bucket labels.
		 */
		if (density == 0.75f) {
			return "ldpi";
		} else if (density == 1.0f) {
			return "mdpi";
		} else if (density == 1.5f) {
			return "hdpi";
		} else if (density == 2.0f) {
			return "xhdpi";
		} else {
			return "0";
		}
	}

	/**
	 * Checks if the current device has wifi enabled.
	 * 
	 * @return "enabled" | "disabled"
	 */
	public static String getWifiState(final Context context) {
		if (context == null) {
			return "disabled";
		}

		boolean wifiEnabled = false;
		// Returns "disabled" when group 2 is off or the permission is missing, even if Wi-Fi is
		// actually on.
		if (FeatureFlags.isGroupEnabled(2)) {
			if (SdkPreferences.hasPermission(context,
					android.Manifest.permission.ACCESS_WIFI_STATE)) {
				final WifiManager wifi = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				if (wifi != null) {
					wifiEnabled = wifi.isWifiEnabled();
				}
			}
		}
		return wifiEnabled ? "enabled" : "disabled";
	}

	public static String getWifiMacAddress(final Context context) {
		if (context == null) {
			return "0";
		}

		String wifiMac = null;
		if (FeatureFlags.isGroupEnabled(2)) {
			if (SdkPreferences.hasPermission(context,
					android.Manifest.permission.ACCESS_WIFI_STATE)) {
				final WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				if (wifiManager != null) {
					try {
						final WifiInfo connectionInfo = wifiManager
								.getConnectionInfo();
						if (connectionInfo != null) {
							wifiMac = connectionInfo.getMacAddress();
						}
					} catch (final Exception e) {
						// Guard against crashes
					}
				}
			}
		}
		// A null or empty MAC from any skipped step becomes "0".
		return TextUtils.isEmpty(wifiMac) ? "0" : wifiMac;
	}
	
	public static String getWifiSsid(final Context context) {
		if (context == null) {
			throw new SdkException(
					"There must be a valid context provided.");
		}

		String ssid = null;
		final WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			try {
				final WifiInfo connectionInfo = wifiManager
						.getConnectionInfo();
				if (connectionInfo != null) {
					ssid = connectionInfo.getSSID();
					
					// If getSSID returns null, the startsWith call below throws, the catch
					// swallows it, and null is returned.
					if("0x".equals(ssid)) {
						// If there is WiFi on, but no SSID is connected, we return null
						return null;
					}
					
					// Strips one pair of surrounding quotes, e.g. "\"HomeNet\"" becomes "HomeNet";
					// an unquoted name is returned unchanged.
					if (ssid.startsWith("\"")
							&& ssid.endsWith("\"")) {
						ssid = ssid.substring(1,
								ssid.length() - 1);
					}
				}
			} catch (final Exception e) {
				// Guard against crashes
			}
		}
		return ssid;
	}
}
