package com.melnovio.tracking.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Hex-digest helper. Every failure path returns the string "0", never null, so callers can send
 * the result unchecked.
 */
public class DigestUtil {

	/**
	 * Turns the given byte value into a two digit HEX string representation.
	 */
	private static String toHexByte(final int value) {

		// Java bytes are signed, so negative values are shifted into 0..255 before formatting. For
		// example, -1 becomes 255, which formats as "ff".
		final int v;
		if (value < 0) {
			v = value + 256;
		} else {
			v = value;
		}
		return String.format("%02x", v);
	}

	/**
	 * Generates the digest for given value and digest algorithm.
	 * 
	 * @return the upper case HEX digest, or "0" if the value is empty or "0"
	 *         or the digest could not be computed
	 */
	public static String digest(final String value, final String algorithm) {
		// "0" is the sentinel for empty input, the literal "0" and any digest failure, so a "0"
		// input never gets hashed.
		String result = "0";
		if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(algorithm)
				&& !value.equalsIgnoreCase("0")) {
			try {
				/* Get a digest instance */
				final MessageDigest md = MessageDigest.getInstance(algorithm);
				if (md != null) {
					/* Generate digest as byte array */
					md.update(value.getBytes());
					final byte[] dig = md.digest();
					final int digLen = dig.length;
					/* Turn it into a string */
					final StringBuffer sb = new StringBuffer();
					for (int i = 0; i < digLen; i++) {
						final String bv = toHexByte(dig[i]);
						sb.append(bv);
					}
					// Only the letters a-f change here, so the locale does not affect the output.
					// For example, "0a" becomes "0A".
					result = sb.toString().toUpperCase(new Locale("de"));
				}
			} catch (final Exception e) {
			}
		}
		return result;
	}
}
