package com.obderen.sdk;

import com.obderen.net.AdRequest;

/**
 * Starts an asynchronous app wall markup fetch for a cache task once a positive site id has been
 * set.
 */
class AppWallHelper {

    private AppWallCacheTask task;
    private int siteId;
    
    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }
    
    public void loadAppWall( AdRequest req ){
        
        // siteId starts at 0, so setSiteId must come first; setTask should come first too, since
        // the fetcher writes into that task.
        if( siteId > 0 ){
            new AppWallMarkupFetcher(task,req).execute();
        }
        else{
            throw new IllegalStateException("siteId must have a value greater than 0 before AppWall requeset can be created");
        }
    }
    
    public void setTask(AppWallCacheTask task) {
        this.task = task;
    }
}
