/*
 * App wall markup cache whose refresh passes itself, its site id and its request to the helper,
 * which starts the background fetch.
 */
package com.obderen.sdk;

import com.obderen.net.AdRequest;

class AppWallCacheTask extends MarkupCache {

    private AdRequest request;
    private AppWallHelper helper;

    void setRequest(AdRequest request) {
        this.request = request;
    }

    void setHelper(AppWallHelper helper) {
        this.helper = helper;
    }
    
    
    @Override
    public void refreshCache() {

        // setRequest and setHelper must both be called before refreshing.
        if (helper == null) {
            throw new IllegalStateException("AppWallHelper is missing!");
        }
        
        // The task and site id must reach the helper before loadAppWall, which rejects a site id
        // of zero or less.
        helper.setTask(this);
        helper.setSiteId(request.getSiteId());
        helper.loadAppWall(request);
    }
    
        
}
