/*
 * Queries a content provider once for an "aid" column and caches the first row's value in a static
 * field. It returns "0" when the context is null, the query fails or the value is empty.
 */
package com.melnovio.tracking.environment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class AttributionId {

	private static final Uri attributionUri = Uri
			.parse("content://com.facebook.katana.provider.AttributionIdProvider");
	/**
	 * Stays null until a lookup yields a non-null string; while it is null, each call queries
	 * again.
	 */
	private static String attributionId = null;

	public static String getAttributionId(final Context context) {
		if (context == null) {
			return "0";
		}

		// Check if already extracted
		if (attributionId == null) {
			final String[] projection = { "aid" };
			// Make the call wrapped to be safe
			try {
				final Cursor c = context.getContentResolver().query(
						attributionUri, projection, null, null, null);
				if (c != null) {
					try {
						if (c.moveToFirst()) {
							attributionId = c.getString(c.getColumnIndex("aid"));
						}
					} finally {
						c.close();
					}
				}
			} catch (final Exception e) {
				// We don't care!
			}
		}

		return TextUtils.isEmpty(attributionId) ? "0" : attributionId;
	}
}
