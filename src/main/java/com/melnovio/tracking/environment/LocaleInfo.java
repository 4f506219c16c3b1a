/*
 * Returns the JVM default locale's string form, such as "en_US".
 */
package com.melnovio.tracking.environment;

import java.util.Locale;

public class LocaleInfo {
	public static String getLocaleString() {
		return Locale.getDefault().toString();
	}
}
