package com.obderen.sdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Markup cache that is removed and refreshed after its time to live has elapsed. */
abstract class MarkupCache {

    private final String packageName = "com.obderen.sdk";

    private boolean hasCache;
    private String markup;

    /**
     * Defaults to one hour. Subclasses can change it before the next cacheMarkup() call.
     */
    protected int cacheTtlSeconds = 3600;

    /**
     * A single thread, so removals and refreshes run one at a time off the caller's thread.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * CacheRemover writes this flag outside the lock.
     */
    boolean expired;
    ScheduledFuture<?> refreshTask;
    final Runnable cacheRemover = new CacheRemover(this);

    /**
     * Remove the cached markup.
     */
    final void clearCache() {
        synchronized(this) {
            markup = null;
            hasCache = false;
            ObderenLog.logDebug(packageName, "Markup cache cleared");
        }
    }

    /**
     * The cached markup, or null while nothing is cached.
     */
    synchronized String getMarkup() {
        return markup;
    }

    /**
     * Refresh the cache.
     */
    protected abstract void refreshCache();

    /**
     * Cache the markup and schedule the CacheRemover.
     *
     * @param markup markup for caching
     */
    public void cacheMarkup(String markup) {
        synchronized (this) {

            // Replacing the markup clears the old entry and cancels its pending removal, so the
            // TTL restarts in full.
            if (hasCache) {
                cancelCacheRemoval();
            }

            this.markup = markup;
            this.hasCache = true;
            this.expired = false;

            refreshTask = scheduler.schedule(cacheRemover, cacheTtlSeconds, TimeUnit.SECONDS);
        }
    }

    /**
     * Remove the cached markup and cancel the scheduled removal.
     */
    public void cancelCacheRemoval() {

        synchronized (this) {

            clearCache();

            if (refreshTask != null) {
                // true interrupts the remover if it is already running.
                refreshTask.cancel(true);
            }
        }
    }
}
