/*
 * Runs on the manager's worker thread. When the engine exists and reports tracking enabled, it
 * tracks the app start and then notifies the manager's flush targets; otherwise it logs an error
 * and stops.
 */
package com.melnovio.tracking.api;

import com.melnovio.tracking.util.Logger;

class AppStartTask implements Runnable
{
    final TrackingManager manager;

    AppStartTask(TrackingManager manager)
    {
        this.manager = manager;
    }

    public void run()
    {
        if (this.manager.engine == null
            || !this.manager.engine.isTrackingEnabled())
        {
            Logger
                .error("Not tracking appstart event due to missing publisher identifier.");
            return;
        }
        this.manager.engine.trackAppStart();
        this.manager.flushListeners();
    }
}
