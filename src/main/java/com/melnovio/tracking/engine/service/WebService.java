package com.melnovio.tracking.engine.service;

import com.melnovio.tracking.engine.TrackingConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The web service that the tracking engine sends an app scan through, with the install id as its
 * token: tries the base URLs in order and throws when none accepts the scan, so the engine does not
 * mark it as sent.
 */
public class WebService
{
    public void send(String scanResult, String authToken)
    {
        for (String baseUrl : TrackingConfig.baseUrls)
        {
            try
            {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl
                    + "trackAppScan/1.0/?" + scanResult + "&installId="
                    + URLEncoder.encode(authToken)).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                int code = connection.getResponseCode();
                connection.disconnect();
                if (code == HttpURLConnection.HTTP_OK)
                {
                    return;
                }
            }
            catch (Exception e)
            {
                // The next base URL is tried.
            }
        }
        throw new IllegalStateException("App scan not accepted by any tracking host.");
    }
}
