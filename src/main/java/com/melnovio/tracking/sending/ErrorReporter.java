/*
 * Reports SDK errors to the backend as one POST whose whole payload sits in the URL query. The
 * constructor builds a fixed prefix once: the base URL at index 1, the trackSDKError path and the
 * SDK, OS, device and app pairs. addError appends error pairs to a pending buffer, and send posts
 * prefix plus pending, then empties the buffer. sendAsync runs send on a new thread through
 * ErrorSendTask, so errors should be added before it is called.
 */
package com.melnovio.tracking.sending;

import android.content.Context;

import com.melnovio.tracking.engine.TrackingConfig;
import com.melnovio.tracking.environment.DeviceInfoCache;
import com.melnovio.tracking.environment.DeviceProperties;

import java.net.URLEncoder;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class ErrorReporter {
  /**
   * Fixed prefix that already contains the "?", so every later pair starts with "&". It is never
   * cleared, so each send reuses it.
   */
  private StringBuilder params = new StringBuilder();
  /**
   * Error pairs gathered by addError since the last send; send empties it.
   */
  private StringBuilder pendingParams = new StringBuilder();

  public ErrorReporter(Context context) {
    // Any failure in the lookups below is only printed, and params keeps the pairs appended before
    // the failure.
    try {
      params.append(TrackingConfig.baseUrls[1]);

      params.append("trackSDKError/1.0/");
      params.append("?").append("SDKVersion").append("=")
          .append(URLEncoder.encode("1.6.3"));
      params.append("&").append("OS").append("=")
          .append(URLEncoder.encode("android"));
      params.append("&").append("OSVersion").append("=")
          .append(URLEncoder.encode(DeviceProperties.getOsVersion()));
      params.append("&").append("deviceModel").append("=")
          .append(URLEncoder.encode(DeviceProperties.getDeviceModel()));
      params.append("&").append("appName").append("=")
          .append(URLEncoder.encode(DeviceInfoCache.getAppLabel(context)));
      params.append("&").append("appVersion").append("=")
          .append(URLEncoder.encode(DeviceInfoCache.getAppVersionName(context)));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * One line per frame as class:line:method, for example "a.B:12:run\n"; addError URL-encodes the
   * whole string.
   */
  private String formatStackTrace(StackTraceElement[] stack) {
    StringBuilder builder = new StringBuilder();
    for (StackTraceElement element : stack) {
      builder.append(element.getClassName()).append(":").append(element.getLineNumber())
          .append(":").append(element.getMethodName()).append("\n");
    }
    return builder.toString();
  }

  final void send() {
    HttpClient client = new DefaultHttpClient();
    try {
      // params already starts with baseUrls[1] and the trackSDKError path.
      HttpPost post = new HttpPost(params.toString().concat(pendingParams.toString()));
      // The pending pairs are dropped before execute, so they are lost even when the request
      // throws.
      pendingParams.delete(0, pendingParams.length());
      client.execute(post);
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      // Runs in finally, so each send releases its own client whether execute succeeded or failed.
      client.getConnectionManager().shutdown();
    }
  }

  public void sendAsync() {
    // Returns at once and starts a fresh thread on every call.
    new Thread(new ErrorSendTask(this)).start();
  }

  /**
   * The params argument hides the field of the same name. ErrorString is added only when the
   * message is non-null, while MethodName and MethodParameters are added on every call that
   * reaches them.
   */
  public void addError(Throwable error, String method, String params) {
    error.printStackTrace();
    if (error != null) {
      if (error.getMessage() != null) {
        pendingParams.append("&").append("ErrorString").append("=")
            .append(URLEncoder.encode(error.getMessage()));
      }
      if (error.getStackTrace() != null) {
        pendingParams.append("&").append("StackTrace").append("=")
            .append(URLEncoder.encode(formatStackTrace(error.getStackTrace())));
      }
    }

    pendingParams.append("&").append("MethodName").append("=")
        .append(URLEncoder.encode(method));
    pendingParams.append("&").append("MethodParameters").append("=")
        .append(URLEncoder.encode(params));
  }

}
