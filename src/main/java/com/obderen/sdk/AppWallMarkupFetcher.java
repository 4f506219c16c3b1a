package com.obderen.sdk;

import android.os.AsyncTask;

import com.obderen.net.AdMarkupFetcher;
import com.obderen.net.AdRequest;

/**
 * Background task that downloads app wall markup and stores it in a markup cache, logging instead
 * of failing when the download goes wrong.
 */
class AppWallMarkupFetcher extends AsyncTask<Void,Void,Void> {
    
    private final MarkupCache cache;
    private final AdRequest request;
    
    public AppWallMarkupFetcher(MarkupCache cache, AdRequest request) {
        this.cache = cache;
        this.request = request;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs before and outside the try, so it happens even when the download then fails.
        cache.cancelCacheRemoval();

        String appWallMarkup = null;
        
        try {
            appWallMarkup = new AdMarkupFetcher().fetchAdMarkup(request);
            // Receives whatever the fetch returns, which can be null after a network error.
            cache.cacheMarkup(appWallMarkup);
            ObderenLog.logDebug("com.obderen.sdk", "Appwall markup cache success");
        }
        catch (Exception e) {
            // Any Exception from fetching or caching is logged at info level; the task still
            // completes normally.
            ObderenLog.logInfo("com.obderen.sdk", "Error retrieving AppWall markup for caching: " + e.getMessage());
        }
        
        return null;      
    }
    
}
