/*
 * Stand-in for com.facebook.Settings of the Facebook Android SDK 3.x (no registry serves the SDK):
 * publishInstallAsync, which reports the app's install once. With no Facebook to report to, it keeps
 * the SDK's once-only record of the report in the app's preferences, off the main thread.
 */
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class Settings {

    public static void publishInstallAsync(Context context, final String applicationId) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            public void run() {
                SharedPreferences preferences = appContext.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE);
                String pingKey = applicationId + "ping";
                if (preferences.getLong(pingKey, 0) == 0) {
                    preferences.edit().putLong(pingKey, System.currentTimeMillis()).commit();
                }
            }
        }).start();
    }
}
