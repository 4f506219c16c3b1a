/*
 * Receives the install referrer broadcast, picks out a referrer value of the form OBDEREN followed
 * by digits, and starts ObderenReferrerService with it when a network is available.
 * extractReferrer accepts either a bare matching value or a query-style string, taking its first
 * matching parameter value. Each failure path only logs and ends processing.
 */
package com.obderen.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.protocol.HTTP;

public class ObderenReferrerHandler extends BroadcastReceiver {

	/**
	 * The whole value must match, not just contain it: 'OBDEREN42' matches, while 'xOBDEREN42' and
	 * 'OBDEREN' do not.
	 */
	private static final Pattern REFERRER_PATTERN = Pattern
			.compile("OBDEREN[0-9]+");

	/**
	 * Returns the matching referrer, or null when none matches or decoding or parsing throws.
	 */
	private String extractReferrer(String rawReferrer) {
		String referrer = null;

		if (rawReferrer != null) {
			try {
				// The raw value is URL-decoded once before any matching, so a percent-encoded bare
				// referrer still matches; '+' turns into a space.
				final String decodedReferrer = URLDecoder.decode(rawReferrer,
						HTTP.UTF_8);

				// Parsed as parameters when it has '=' or does not match as a whole. Example:
				// 'a=1&r=OBDEREN7' splits into a=1 and r=OBDEREN7, and OBDEREN7 is returned;
				// 'OBDEREN7' alone is returned directly.
				if (decodedReferrer.contains("=")
						|| !matchesReferrerPattern(decodedReferrer)) {
					final List<NameValuePair> params = new ArrayList<NameValuePair>();
					final Scanner scanner = new Scanner(decodedReferrer);
					// Splits on '&' and decodes each name and value again as UTF-8.
					URLEncodedUtils.parse(params, scanner.useDelimiter("&"),
							HTTP.UTF_8);
					for (NameValuePair param : params) {
						ObderenLog.logDebug("ObderenReferrerHandler", String
								.format("Query Param Name = %s Value = %s",
										param.getName(), param.getValue()));

						// Only the first matching value is kept; parameter names are ignored.
						if (matchesReferrerPattern(param.getValue())) {
							referrer = param.getValue();
							break;
						}
					}
				} else {
					referrer = decodedReferrer;
				}

				if (referrer != null) {
					ObderenLog.logInfo("ObderenReferrerHandler", "Found referrer: "
							+ referrer);
				}
			} catch (Exception e) {
				ObderenLog.logError("ObderenReferrerHandler", e.getMessage());
			}
		}

		return referrer;
	}

	private static boolean matchesReferrerPattern(String value) {
		// A null value, as for a parameter written without '=', never matches.
		if (value == null) {
			return false;
		}

		final Matcher matcher = REFERRER_PATTERN.matcher(value);
		return matcher.matches();
	}

	// Starts install tracking when the install referrer broadcast carries a
	// matching referrer and a network connection is available.
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		// Other actions are only logged.
		if (action.equals("com.android.vending.INSTALL_REFERRER")) {
			try {
				final Bundle extras = intent.getExtras();
				if (extras == null) {
					ObderenLog.logDebug("ObderenReferrerHandler",
							"Not processing install further.  Referrer is not available.");
				} else {
                    // A missing "referrer" extra gives null, which extractReferrer returns as
                    // null.
                    final String referrer = extractReferrer(extras.getString("referrer"));
					if (referrer == null) {
						ObderenLog.logDebug("ObderenReferrerHandler",
								"Not processing install further. We're not processing a Vendor referrer.");
					} else {
						ObderenLog.logDebug("ObderenReferrerHandler",
								"I'm a Vendor referrer");
						// Without a network the install is not reported and nothing is queued for
						// later.
						if (!NetworkUtil.isNetworkAvailable(context)) {
							ObderenLog.logDebug("ObderenReferrerHandler",
									"There is no active network connection.");
						} else {
							ObderenLog.logDebug("ObderenReferrerHandler",
									"Starting ObderenReferrerService");
							Intent referrerService = new Intent(context,
									ObderenReferrerService.class);
							// The service reads the referrer back from this extra key.
							referrerService.putExtra(
									"com.obderen.sdk.EXTRA_OBDEREN_REFERRER", referrer);
							context.startService(referrerService);
						}
					}
				}
			} catch (Exception e) {
				// Exceptions inside this branch are logged by message only.
				ObderenLog.logError("ObderenReferrerHandler", e.getMessage());
			}
		} else {
			ObderenLog.logDebug("ObderenReferrerHandler",
					"Not processing install further. This is not the INSTALL_REFERRER intent.");
		}
	}
}
