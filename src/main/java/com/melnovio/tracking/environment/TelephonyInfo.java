/*
 * Static readers for telephony identifiers: device ID, SIM operator name and code, network
 * operator code and SIM serial. Each returns "0" for a null context, a missing READ_PHONE_STATE
 * permission, a null manager, a thrown exception or an empty value. All readers but getDeviceId
 * also require SIM_STATE_READY. The device ID and SIM serial readers additionally require
 * FeatureFlags group 0.
 */
package com.melnovio.tracking.environment;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melnovio.tracking.util.SdkPreferences;

public class TelephonyInfo {
	public static final String getDeviceId(final Context context) {
		if (context == null) {
			return "0";
		}

		// Try to get IMEI
		String id = null;
		// Group 0 gates the hardware identifiers here and in getSimSerialNumber, as it gates the
		// serial read in DeviceProperties.
		if (FeatureFlags.isGroupEnabled(0)) {
			if (SdkPreferences.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
				final TelephonyManager manager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (manager != null) {
					try {
						id = manager.getDeviceId();
					} catch (final Exception e) {
						// Guard against crashes
					}
				}
			}
		}
		return TextUtils.isEmpty(id) ? "0" : id;
	}

	public static String getSimOperatorName(final Context context) {
		if (context == null) {
			return "0";
		}

		String simOperator = null;
		if (SdkPreferences.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
			final TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null) {
				try {
					// A SIM that is absent, locked or otherwise not ready yields "0".
					if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
						simOperator = manager.getSimOperatorName();
					}
				} catch (final Exception e) {
				}
			}
		}
		return TextUtils.isEmpty(simOperator) ? "0" : simOperator;
	}

	public static String getSimOperatorCode(final Context context) {
		if (context == null) {
			return "0";
		}

		String simOperatorCode = null;
		if (SdkPreferences.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
			final TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null) {
				try {
					if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
						simOperatorCode = manager.getSimOperator();
					}
				} catch (final Exception e) {
				}
			}
		}
		return TextUtils.isEmpty(simOperatorCode) ? "0" : simOperatorCode;
	}

	public static String getNetworkOperatorCode(final Context context) {
		if (context == null) {
			return "0";
		}

		String networkOperatorCode = null;
		if (SdkPreferences.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
			final TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null) {
				try {
					if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
						// The network operator is read only when the SIM is ready, so without a
						// ready SIM this returns "0" even if the device is registered on a
						// network.
						networkOperatorCode = manager.getNetworkOperator();
					}
				} catch (final Exception e) {
				}
			}
		}
		return TextUtils.isEmpty(networkOperatorCode) ? "0"
				: networkOperatorCode;
	}

	public static String getSimSerialNumber(final Context context) {
		if (context == null) {
			return "0";
		}

		String serialNumber = null;
		if (FeatureFlags.isGroupEnabled(0)) {
			if (SdkPreferences.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
				final TelephonyManager manager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (manager != null) {
					try {
						if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
							// Passes the same permission and SIM checks as the other SIM readers,
							// plus the group 0 gate.
							serialNumber = manager.getSimSerialNumber();
						}
					} catch (final Exception e) {
					}
				}
			}
		}
		return TextUtils.isEmpty(serialNumber) ? "0" : serialNumber;
	}
}
