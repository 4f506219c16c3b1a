/*
 * Static settings shared across the SDK. The manager sets the auth token, and the engine checks it
 * before tracking.
 */
package com.melnovio.tracking.engine;

public class TrackingConfig
{
    /** Debug mode flag */
    public static boolean debugMode = false;

    /** Authentication token */
    public static String authToken = null;

    /** The referrer */
    public static String referrer = null;

    public static final String[] baseUrls = { "https://udelivery.melnovio.net/",
        "https://udelivery.melnovio.com/" };
}
