package com.melnovio.tracking.environment;

import com.melnovio.tracking.util.SdkPreferences;

import java.security.SecureRandom;

/**
 * Computes a random identifier for each install of the SDK. Each
 * install is relative to the host application since the preferences are
 * encapsulated inside it.
 * 
 * If the app data is cleared, this ID will be lost and a new instance will be
 * generated.
 */
public class InstallId {
	private String installId;
	private String installIdStatus;

	private SdkPreferences prefs;

	public InstallId(final SdkPreferences prefs) {
		this.prefs = prefs;
		// Once stored, the id never changes. Only clearing the app data creates a new one.
		if (prefs.hasKey("TMInstallId")) {
			this.installId = prefs.getValue("TMInstallId");

			if (prefs.hasKey("TMInstallIdNew")) {
				this.installIdStatus = prefs.getValue("TMInstallIdNew");
			} else {
				this.installIdStatus = "old";
			}
		} else {
			// The id is epoch milliseconds followed by 16 random digits. For example, 13 + 16
			// gives a 29-character string.
			this.installId = System.currentTimeMillis()
					+ this.generateRandomDigits(16);
			this.installIdStatus = "new";

			prefs.putValue("TMInstallId", this.installId);
			// The status is persisted, so a process restart before rotation still reports "new".
			prefs.putValue("TMInstallIdNew", "new");
		}
	}

	private final String generateRandomDigits(final int len) {
		final StringBuilder sb = new StringBuilder();
		final SecureRandom sr = new SecureRandom();
		for (int i = 0; i < len; i++) {
			sb.append(sr.nextInt(10));
		}
		return sb.toString();
	}

	public final String rotateInstallIdStatus() {
		// Any stored value other than "old" counts as new. The first call returns "new" and
		// persists "old", so later calls return "old".
		if (!this.installIdStatus.equals("old")) {
			this.installIdStatus = "old";
			this.prefs.putValue("TMInstallIdNew", "old");

			return "new";
		}

		return this.installIdStatus;
	}

	public final String getInstallId() {
		return this.installId;
	}
}
