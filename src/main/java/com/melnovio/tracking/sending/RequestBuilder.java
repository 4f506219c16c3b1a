/*
 * Builds the query strings that EventQueue stores and UrlSender appends to the event path. App
 * start events are the base pairs (TMEvent=14) plus the common pairs. Referral starts add
 * fromMarket and then the re-encoded referrer after the common pairs. Custom events use TMEvent=15
 * with their own pairs before the common ones. Every build goes through appendParam, which opens
 * the string with "?" and joins the rest with "&". Each build also advances a counter persisted in
 * the preferences store.
 */
package com.melnovio.tracking.sending;

import android.content.Context;
import android.text.TextUtils;

import com.melnovio.tracking.engine.TrackingConfig;
import com.melnovio.tracking.util.DigestUtil;
import com.melnovio.tracking.util.SdkPreferences;
import com.melnovio.tracking.environment.AttributionId;
import com.melnovio.tracking.environment.DeviceInfoCache;
import com.melnovio.tracking.environment.DeviceProperties;
import com.melnovio.tracking.environment.FeatureFlags;
import com.melnovio.tracking.environment.LocaleInfo;
import com.melnovio.tracking.environment.TelephonyInfo;

import java.net.URLEncoder;

/**
 * Builds events for the queue.
 */
class RequestBuilder {

  /** Manager instance for saving values. */
  private SdkPreferences tracker;
  /** Context to retrieve or check some parameters. */
  private Context context;

  public RequestBuilder(SdkPreferences tracker, Context context) {
    this.tracker = tracker;
    this.context = context;
  }

  /**
   * Appends an integer as a parameter-pair to a StringBuilder.
   */
  private void appendParam(StringBuilder event, String name, int val) {
    // The numeric overloads go through String.valueOf so that every value is encoded by the String
    // overload.
    appendParam(event, name, String.valueOf(val));
  }

  /**
   * Appends a long as a parameter-pair to a StringBuilder.
   */
  private void appendParam(StringBuilder event, String name, long val) {
    appendParam(event, name, String.valueOf(val));
  }

  /**
   * Appends a string as a parameter-pair to a StringBuilder.
   */
  private void appendParam(StringBuilder stringBuilder, String param, String val) {
    // A null builder is silently ignored.
    if (stringBuilder != null) {
      // The first pair gets "?" and all later pairs get "&". For example, an empty builder with
      // ("TMEvent","14") gives "?TMEvent=14", and then ("x","a b") adds "&x=a+b", since URLEncoder
      // turns spaces into "+".
      if (stringBuilder.length() == 0) {
        stringBuilder.append("?").append(param).append("=").append(URLEncoder.encode(val));
      } else {
        stringBuilder.append("&").append(param).append("=").append(URLEncoder.encode(val));
      }
    }
  }

  /**
   * Adds the fixed and common parameters to the given StringBuilder.
   */
  private String buildCommonParams(StringBuilder event) {

    tracker.checkInternetPermission();

    appendParam(event, "authToken", TrackingConfig.authToken);
    appendParam(event, "SDKVersion", "1.6.3");
    // Group 0 also needs READ_PHONE_STATE. The device id, serial and SIM serial are sent only as
    // the output of DigestUtil.digest, with algorithm name MD5 or SHA1.
    if (FeatureFlags.isGroupEnabled(0)
        && SdkPreferences.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
      appendParam(event, "MD5",
          DigestUtil.digest(TelephonyInfo.getDeviceId(context), "MD5"));
      appendParam(event, "SHA1",
          DigestUtil.digest(TelephonyInfo.getDeviceId(context), "SHA1"));
      appendParam(event, "serialMD5",
          DigestUtil.digest(DeviceProperties.getSerialNumber(context), "MD5"));
      appendParam(event, "serialSHA1",
          DigestUtil.digest(DeviceProperties.getSerialNumber(context), "SHA1"));
      appendParam(event, "simSerialMD5",
          DigestUtil.digest(TelephonyInfo.getSimSerialNumber(context), "MD5"));
    }

    // Group 2 needs ACCESS_WIFI_STATE. MACPLAIN carries the MAC value as returned, while MACMD5
    // and MACSHA1 carry digests of it.
    if (FeatureFlags.isGroupEnabled(2)
        && SdkPreferences.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
      appendParam(event, "wifiStatus",
          DeviceProperties.getWifiState(context));
      appendParam(event, "MACPLAIN",
          DeviceProperties.getWifiMacAddress(context));
      appendParam(event, "MACMD5",
          DigestUtil.digest(DeviceProperties.getWifiMacAddress(context), "MD5"));
      appendParam(event, "MACSHA1",
          DigestUtil.digest(DeviceProperties.getWifiMacAddress(context), "SHA1"));

      String ssid = DeviceProperties.getWifiSsid(context);
      // The SSID pair is left out when no SSID is returned, and only the first 16 characters of
      // its digest are kept.
      if (ssid != null) {
        appendParam(event, "wifiSSID",
            DigestUtil.digest(ssid, "SHA1").substring(0, 16));
      }
    }

    // Checks the same permission as group 0 but uses its own flag, so carrier pairs can appear
    // without the id digests.
    if (FeatureFlags.isGroupEnabled(1)
        && SdkPreferences.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
      appendParam(event, "simNetworkCode",
          TelephonyInfo.getSimOperatorCode(context));
      appendParam(event, "carrier",
          TelephonyInfo.getSimOperatorName(context));
      appendParam(event, "mobileNetworkCode",
          TelephonyInfo.getNetworkOperatorCode(context));
    }

    // Group 3 needs no permission check.
    if (FeatureFlags.isGroupEnabled(3)) {
      appendParam(event, "androidID", DeviceProperties.getAndroidId(context));
    }

    appendParam(event, "installID",
        DeviceInfoCache.getInstallId(tracker));
    appendParam(event, "nanoTime",
        tracker.currentTimeNanos());
    appendParam(event, "country", LocaleInfo.getLocaleString());

    appendParam(event, "screenHeight",
        DeviceProperties.getScreenHeight(context));
    appendParam(event, "screenWidth",
        DeviceProperties.getScreenWidth(context));
    appendParam(event, "screenDensity",
        DeviceProperties.getDensityBucket(context));

    appendParam(event, "appName", DeviceInfoCache.getAppLabel(context));
    appendParam(event, "appVersion", DeviceInfoCache.getAppVersionName(context));
    appendParam(event, "bundleIdentifier", DeviceInfoCache.getPackageName(context));

    appendParam(event, "deviceModel", DeviceProperties.getDeviceModel());
    appendParam(event, "OS", "android");
    appendParam(event, "OSVersion", DeviceProperties.getOsVersion());

    appendParam(event, "timeZone", tracker.getUtcOffsetLabel());
    appendParam(event, "timeZoneOffset", tracker.getTimezoneOffsetSeconds());
    // The boolean flag is sent as "1" or "0".
    appendParam(event, "debugMode", TrackingConfig.debugMode ? "1" : "0");
    appendParam(event, "APILevel", SdkPreferences.getSdkVersion());

    appendParam(event, "installTime", DeviceInfoCache.getInstallTime(context));
    appendParam(event, "updateTime", DeviceInfoCache.getUpdateTime(context));
    appendParam(event, "appSize", DeviceInfoCache.getApkSize(context));

    appendParam(event, "fbattribution",
        AttributionId.getAttributionId(context));

    // Returns the whole builder, including the event-specific pairs the caller put in first; the
    // caller's builder is changed as well.
    return event.toString();
  }

  /**
   * Encodes referrer parameters correctly.
   *
   * @param referrerExtra 'extra' parameter of the referrer intent containing parameters.
   * @return String containing a correctly encoded version of the referrer parameters.
   */
  private String encodeReferrer(String referrerExtra) {
    String referral;

    // A null or empty extra gives "", so the referral start string then ends with the common
    // pairs.
    if (TextUtils.isEmpty(referrerExtra)) {
      referral = "";
    } else {
      StringBuilder builder = new StringBuilder();
      // Splits into pairs on "&" and each pair on "=". A pair with no "=" has one segment and is
      // dropped. For example, "s=a b&x&k=v=w" becomes "&s=a+b&k=v%3Dw". Because split drops
      // trailing empty strings, "k=v=" gives just "&k=v".
      String[] parameters = referrerExtra.split("&");

      for (String parameter : parameters) {
        String[] value = parameter.split("=");
        for (int i = 0; value.length > 1 && i < value.length; i++) {
          switch (i) {
            case 0:
              builder.append("&").append(URLEncoder.encode(value[i]));
              break;
            case 1:
              builder.append("=").append(URLEncoder.encode(value[i]));
              break;
            default:
              // Segments after the second are encoded together with their "=", so they stay part
              // of the value instead of starting a new pair.
              builder.append(URLEncoder.encode("=" + value[i]));
              break;
          }
        }
      }
      referral = builder.toString();
    }
    return referral;
  }

  /**
   * Builds the base for any application event.
   */
  private StringBuilder buildEventBase() {
    StringBuilder event = new StringBuilder();
    // TMEvent comes first so that it is the pair opened with "?".
    appendParam(event, "TMEvent", "14");
    //noinspection ConstantConditions
    appendParam(event,
                "eventTypeCounter",
                tracker.incrementCounter("TMApploadActionCounter"));
    appendParam(event, "newInstall", DeviceInfoCache.getInstallIdStatus(tracker));

    // openURL is added only when a referrer is configured.
    if (!TextUtils.isEmpty(TrackingConfig.referrer)) {
      appendParam(event, "openURL", TrackingConfig.referrer);
    }

    return event;
  }

  /**
   * Generates a new start parameters for an AppStart event.
   *
   * @return The formatted start parameters.
   */
  public String buildAppStartParams() {
    return buildCommonParams(buildEventBase());
  }

  /**
   * Generates a new start parameters for an AppStart event being start from a referral.
   *
   * @return The formatted start parameters.
   */
  public String buildReferralStartParams(String referral) {
    // Appending the fromMarket parameter to the event.
    StringBuilder params = buildEventBase();
    // fromMarket comes after the base pairs and before the common ones.
    appendParam(params, "fromMarket", "androidMarket");

    // The encoded referrer pairs each start with "&", so they can follow the common string
    // directly.
    return buildCommonParams(params) + encodeReferrer(referral);
  }

  /**
   * Generates custom event parameters for the passed values.
   */
  public String buildCustomEventParams(String name, int value, String subId) {
    // A null or empty name or sub id is replaced by "No_Action_Key_Set".
    String action = TextUtils.isEmpty(name) ? "No_Action_Key_Set" : name;
    String subAction = TextUtils.isEmpty(subId) ? "No_Action_Key_Set" : subId;

    StringBuilder params = new StringBuilder();
    // A custom event opens with "?TMEvent=15", so its string never contains the app start marker
    // "TMEvent=14".
    appendParam(params, "TMEvent", "15");
    appendParam(params, "customAction", action);
    appendParam(params, "customActionValue", value);
    appendParam(params, "customActionSubId", subAction);

    //noinspection ConstantConditions
    appendParam(params,
        "eventTypeCounter",
        tracker.incrementCounter("TMCustomActionCounter"));

    return buildCommonParams(params);
  }
}
