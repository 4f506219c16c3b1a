package com.melnovio.tracking.api;

/**
 * Implementations are called on the tracking worker thread, one after another in list order.
 */
public interface FlushTarget
{
    /**
     * Called after the app start event has been tracked.
     */
    public void flush();
}
