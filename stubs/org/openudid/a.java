/*
 * Stand-in for the OpenUDID manager (org.openudid, no registry serves it), with the members that
 * com.obderen.sdk.ParameterBuilder calls: a(Context) syncs the id, b() tells whether it is ready,
 * a() gives it. The id is kept in the app's preferences, made once from the Android id or at random.
 */
package org.openudid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.security.SecureRandom;

public class a {

    private static final String PREFS = "openudid_prefs";
    private static final String KEY = "openudid";
    private static String udid;

    public static synchronized void a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.length() < 8) {
                id = Long.toHexString(new SecureRandom().nextLong());
            }
            prefs.edit().putString(KEY, id).commit();
        }
        udid = id;
    }

    public static synchronized boolean b() {
        return udid != null;
    }

    public static synchronized String a() {
        return udid;
    }
}
