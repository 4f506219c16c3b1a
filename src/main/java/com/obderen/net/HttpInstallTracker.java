/*
 * Sends an install tracking GET to a fixed install path under the given base URL, adding a slash
 * only when the base lacks one.
 */
package com.obderen.net;

public class HttpInstallTracker extends HttpFetcher implements InstallTracker {

    private final String installAdPath = "v2/installAd.jsp"; 
    
    @Override
    public void trackInstall( String installTrackingUrl, QueryParams trackingParams ){

        // Example: ' base ' trims to 'base' and becomes 'base/v2/installAd.jsp'; 'base/' gets no
        // second slash.
        String trimUrl = installTrackingUrl.trim();
        
        if( trimUrl.endsWith("/") ){
            trimUrl += installAdPath;
        }
        else{
            trimUrl += "/" + installAdPath;
        }
        
        // The response text, or null on failure, is discarded.
        fetch( trimUrl, trackingParams );
    }
}
