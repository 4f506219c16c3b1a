/*
 * Holds four static switches, all true here, that other classes query by group number before
 * reading certain device data; any number outside 0 to 3 reads as disabled.
 */
package com.melnovio.tracking.environment;

public class FeatureFlags {
	private static boolean enabledGroup0 = true;
	private static boolean enabledGroup1 = true;
	private static boolean enabledGroup2 = true;
	private static boolean enabledGroup3 = true;

	public static synchronized boolean isGroupEnabled(final int group) {
		boolean value = false;
		switch (group) {
		case 0:
			value = enabledGroup0;
			break;
		case 1:
			value = enabledGroup1;
			break;
		case 2:
			value = enabledGroup2;
			break;
		case 3:
			value = enabledGroup3;
			break;
		}

		return value;
	}
}
