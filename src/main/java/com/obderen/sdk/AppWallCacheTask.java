package com.obderen.sdk;

import com.obderen.net.AdRequest;

class AppWallCacheTask extends MarkupCache {

    private AdRequest request;
    private AppWallHelper helper;
    
    
    @Override
    public void refreshCache() {

        if (helper == null) {
            throw new IllegalStateException("AppWallHelper is missing!");
        }
        
        helper.setTask(this);
        helper.setSiteId(request.getSiteId());
        helper.loadAppWall(request);
    }
    
        
}
