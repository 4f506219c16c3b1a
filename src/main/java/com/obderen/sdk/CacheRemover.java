package com.obderen.sdk;

/** Timed task that expires the cache after the cache TTL has elapsed. */
class CacheRemover implements Runnable {

    final MarkupCache cache;

    CacheRemover(MarkupCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {

        // Remove the cache when the task runs
        cache.clearCache();
        // Marked expired only after the markup is cleared.
        cache.expired = true;

        ObderenLog.logDebug("com.obderen.sdk", "CacheRemover has run and has removed expired cache. Will now refresh cache.");

        // Runs on the scheduler thread, not the thread that cached the markup.
        cache.refreshCache();
    }
}
