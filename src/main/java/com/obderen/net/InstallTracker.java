package com.obderen.net;

/**
 * Contract for reporting an app install to a tracking base URL with its query parameters.
 */
public interface InstallTracker {

    void trackInstall(String installTrackingUrl, QueryParams trackingParams);
}
