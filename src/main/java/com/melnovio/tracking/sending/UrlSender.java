/*
 * Sends one queued event string and reports the outcome to a SendListener. run tries each entry of
 * TrackingConfig.baseUrls in order with an HTTPS GET and stops at the first reply that
 * parseResponse validates. It then passes 0, 100 or 200 to onSendResult. EventDispatcher posts an
 * instance on its handler thread and reposts the same instance for delayed retries, so the event
 * string stays fixed while buildUrl stamps a new sendTime on each attempt.
 */
package com.melnovio.tracking.sending;

import com.melnovio.tracking.engine.TrackingConfig;
import com.melnovio.tracking.util.Logger;
import com.melnovio.tracking.util.SdkPreferences;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sends tracking URLs to the tracking backend.
 */
public class UrlSender implements Runnable {

  private String url;
  private SendListener callback;
  private SdkPreferences tracker;

  public UrlSender(String url, SendListener callback, SdkPreferences tracker) {
    this.url = url;
    this.callback = callback;
    this.tracker = tracker;
  }

  /**
   * Parses the response of the backend.
   * @return 0 if the response confirms the event, 100 otherwise.
   */
  private int parseResponse(String response) {
    // Both markers must be present; a null or unmatched reply gives 100.
    if (response != null
        && response.contains("siteLoadedSuccessfully")
        && response.contains("value=\"1\"")) {
      return 0;
    } else {
      return 100;
    }
  }

  /**
   * Builds the URL to call from the passed base URL and event string.
   * @param baseUrl Base URL to prepend to the event string.
   * @return URL to call.
   */
  private String buildUrl(String baseUrl, String event) {
    // Gives baseUrl + "trackAppEvent/1.0/" + event + "&sendTime=<nanos>". The event already starts
    // with "?" from RequestBuilder, so sendTime joins it as one more pair.
    StringBuilder regularUrl = new StringBuilder(baseUrl);
    regularUrl.append("trackAppEvent/1.0/").append(event);
    regularUrl.append("&").append("sendTime").append("=")
        .append(tracker.currentTimeNanos());
    return regularUrl.toString();
  }

  /**
   * Tries the base URLs in order until one validates the event, then reports the result.
   */
  @Override
  public void run() {
    try {
      // The two messages are passed to the preferences store for app start and custom events.
      tracker.logTrackingEvent(url,
          "Sending appstart event to Exampletrack System.",
          "Sending custom event to Exampletrack System.");

      // Stays 200 when no base URL returns a non-empty body.
      int sendingResult = 200;

      for (String baseUrl : TrackingConfig.baseUrls) {
        HttpsURLConnection connection = null;
        BufferedInputStream inputStream = null;
        StringBuilder response;

        try {
          String fullUrl = buildUrl(baseUrl, url);
          Logger.debug("Trying URL: " + fullUrl);
          URL serverUrl = new URL(fullUrl);
          // A base URL that does not open an HTTPS connection fails this cast; the exception is
          // caught below and the next base URL is tried.
          connection = (HttpsURLConnection) serverUrl.openConnection();

          // Each base URL attempt is limited to 5 seconds to connect and 5 seconds to read.
          connection.setConnectTimeout(5000);
          connection.setReadTimeout(5000);
          connection.setRequestMethod("GET");
          connection.setDoInput(true);
          connection.connect();

          int responseCode = connection.getResponseCode();
          // A non-200 status moves on to the next base URL without changing sendingResult; the
          // finally block still closes the connection.
          if (responseCode != HttpsURLConnection.HTTP_OK) {
            Logger.debug(String.format("got error code %d", responseCode));
            continue;
          }

          inputStream = new BufferedInputStream(connection.getInputStream(), 2048);

          // The body is read until the end of the stream, so replies that arrive in chunks are
          // collected whole.
          ByteArrayOutputStream body = new ByteArrayOutputStream();
          byte[] buffer = new byte[2048];
          int bytes;
          while ((bytes = inputStream.read(buffer)) != -1) {
            body.write(buffer, 0, bytes);
          }

          // An empty body only logs, and the loop moves to the next base URL with the result
          // unchanged.
          if (body.size() != 0) {
            response = new StringBuilder();
            response.append(body.toString("UTF-8"));
            Logger.debug("TMConnection received data: " + response.toString());

            int parsed = parseResponse(response.toString());
            if (0 == parsed) {
              Logger.debug("Event sending validated.");
              sendingResult = 0;
              break;
            } else if (1000 == parsed) {
              Logger.verbose("Stopping SDK permanently. Version not supported anymore.");
              sendingResult = 1000;
              break;
            }

            Logger.debug("Event sending not validated.");
            // Records 100 but keeps looping, so a later base URL can still return 0. If none does,
            // 100 stays even when later URLs throw.
            sendingResult = 100;
            continue;
          }
          Logger.debug("No data available on Stream.");
        } catch (Exception e) {
          if (e != null && e.getMessage() != null) {
            Logger.debug("Requesting Event threw Exception: " + e.getMessage());
          } else {
            Logger.debug("Requesting Event threw Exception");
          }
        } finally {
          // Runs on every pass, including continue and break, so each connection and stream is
          // released before the next URL.
          if (inputStream != null) {
            try {
              inputStream.close();
            } catch (Exception ignored) {
            }
          }
          if (connection != null) {
            connection.disconnect();
          }
        }
      }

      // Called once per run that gets through the loop. A Throwable raised outside the per-URL
      // handler, including one from the callback itself, is caught and ignored, and then no result
      // is reported.
      callback.onSendResult(this, url, sendingResult);
    } catch(Throwable t  ) {

    }
  }

}
