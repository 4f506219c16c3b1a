/*
 * GET helper that sends a User-Agent header and no Accept header.
 */
package com.obderen.net;

class UserAgentHttpFetcher extends HttpFetcher {
    
    public String fetchWithUserAgent( QueryParams params, String url, String userAgent ){
        return fetchWithHeaders(url, params, false, userAgent);
    }
}
