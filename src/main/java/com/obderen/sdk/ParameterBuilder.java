/*
 * Collects device and app identifiers into a QueryParams for Interstitial and AppWall requests.
 * buildParameters calls one private getter per value. Each getter catches any exception and
 * returns null, and only non-null, non-empty results are added, so a failing service drops a key
 * instead of failing the build. The static initOpenUdid blocks a background thread for up to about
 * three seconds polling org.openudid.a. getOpenUdid later caches the value in a static field
 * shared by all instances.
 */
package com.obderen.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obderen.net.QueryParams;

/**
 * Provides methods for gathering key device parameters.
 */
public class ParameterBuilder {

    /**
     * Null until getOpenUdid reads a non-null value; a null result is not cached, so later calls
     * try again.
     */
    private static String openUdid;

    /**
     * Initialize Open UDID for this Android device. Must not be called from the main UI thread.
     *
     * @param context Application context
     * @throws IllegalAccessException if called from the main UI thread
     */
    public static void initOpenUdid(Context context) throws IllegalAccessException {
        // Guards the UI thread, because the polling loop below sleeps and would block it.
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            throw new IllegalAccessException("Cannot call init() from the main UI thread");
        }

        // Looper.prepare throws if the thread already has a Looper, so it runs only when
        // myLooper() is null.
        if (Looper.myLooper() == null)
            Looper.prepare();


        if (!isOpenUdidEnabled(context)) {
            ObderenLog.logInfo("ParameterBuilder", "Open UDID has been disabled");
            return;
        }

        org.openudid.a.a(context);

        // Budget in milliseconds: each pass sleeps 10 and subtracts 10, giving at most 300 polls.
        int timeout = 3000;
        try {
            do {
                // Logs at 3000, 2000 and 1000 remaining, so at most three times.
                if (timeout % 1000 == 0)
                    ObderenLog.logVerbose("ParameterBuilder", "UsageTrackingParameterBuilder.init() Sleeping...");
                Thread.sleep(10);

                // A true result ends the loop early, with timeout still above zero.
                if (org.openudid.a.b()) {

                    ObderenLog.logDebug("ParameterBuilder", "UDID initialized: " + org.openudid.a.a());
                    break;
                }

                timeout = timeout - 10;
            } while (timeout > 0);

            // Because 3000 is a multiple of 10, running out leaves exactly 0, which tells this
            // case apart from an early break.
            if (timeout == 0) {
                ObderenLog.logWarning("ParameterBuilder", "Unable to get Open UDID: timeout reached.");
            }


        } catch (Exception ie) {
            // Also catches InterruptedException from sleep; the method then returns normally.
            ObderenLog.logDebug("ParameterBuilder", "Error when retrieving Open UDID");
        }
    }

    private String getMacAddress2(Context context) {

        String macAddress = null;

        try {
            macAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            ObderenLog.logWarning("ParameterBuilder", "Unable to get MAC. " + e.getMessage());
        }

        return macAddress;
    }

    private String getPackageName(Context context) {

        String packageName = null;
        try {
            final Context appContext = context.getApplicationContext();
            // When getApplicationContext returns null, packageName stays null and the key is
            // skipped.
            if (appContext != null)
                packageName = appContext.getPackageName();
        } catch (Exception e) {
            ObderenLog.logDebug("ParameterBuilder", "Unable to get package name. " + e.getMessage());
        }

        return packageName;
    }

    private String getDeviceId2(Context context) {

        String imeiEsn = null;

        try {
            imeiEsn = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            ObderenLog.logWarning("ParameterBuilder", "Unable to get IMEI/ESN. " + e.getMessage());
        }

        return imeiEsn;
    }

    private String getAndroidId(Context context) {

        String androidId = null;

        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            ObderenLog.logWarning("ParameterBuilder", "Unable to get Android ID. " + e.getMessage());
        }

        return androidId;
    }

    private static boolean isOpenUdidEnabled(Context context) {
        boolean enabled = false;

        // Example: an app whose package is x.y looks for a service answering x.y.OPENUDIDOPTOUT.
        final String optOutAction = String.format("%s.OPENUDIDOPTOUT", context.getPackageName());

        // The opt-out check runs first, so an opt-out disables the feature even when an
        // org.OpenUDID.GETUDID service exists. With neither service present, it also stays
        // disabled.
        if (context.getPackageManager().queryIntentServices(new Intent(optOutAction), 0).size() > 0) {
            ObderenLog.logInfo("ParameterBuilder", "OpenUDID opt-out found - OpenUDID disabled");
        } else if (context.getPackageManager().queryIntentServices(new Intent("org.OpenUDID.GETUDID"), 0).size() > 0) {
            enabled = true;
        }

        return enabled;
    }

    private String getOpenUdid(Context context) {

        if (openUdid == null) {

            if (isOpenUdidEnabled(context)) {

                // Calls org.openudid.a.a(context) only when org.openudid.a.b() is false, then
                // reads the value at once without waiting.
                if (!org.openudid.a.b()) {
                    org.openudid.a.a(context);
                }
                openUdid = org.openudid.a.a();
            }
        }

        return openUdid;
    }

    /**
     * Build the parameters used for fetching Interstitial and AppWall advertisements.
     *
     * @param context Application context from which the advertisement has been requested
     * @param referrer referrer to add, if not null
     * @return Parameters used for fetching Interstitial and AppWall advertisements.
     */
    public QueryParams buildParameters(Context context, String referrer) {

        final QueryParams p = new QueryParams();

        // Keys go in a fixed order: referrer, androidId, handsetId, macAddress, packageName, udid.
        if (referrer != null)
            p.add("referrer", referrer);

        final String androidId = getAndroidId(context);
        // An empty identifier is treated like null here and below; the referrer only has to be
        // non-null, so an empty referrer is still added.
        if (androidId != null && androidId.length() > 0)
            p.add("androidId", androidId);
        else
            ObderenLog.logDebug("ParameterBuilder", "Android ID is not available");

        final String esn = getDeviceId2(context);
        if (esn != null && esn.length() > 0)
            p.add("handsetId", esn);
        else
            ObderenLog.logDebug("ParameterBuilder", "IMEI/ESN is not available");

        final String mac = getMacAddress2(context);
        if (mac != null && mac.length() > 0)
            p.add("macAddress", mac);
        else
            ObderenLog.logDebug("ParameterBuilder", "MAC Address is not available");

        final String packageName = getPackageName(context);
        if (packageName != null && packageName.length() > 0)
            p.add("packageName", packageName);
        else
            ObderenLog.logDebug("ParameterBuilder", "Package Name is not available");

        final String udid = getOpenUdid(context);
        if (udid != null && udid.length() > 0)
            p.add("udid", udid);
        else
            ObderenLog.logDebug("ParameterBuilder", "Open UDID is not available");

        return p;
    }
}
