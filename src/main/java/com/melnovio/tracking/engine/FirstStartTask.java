/*
 * Timer task that the engine schedules on a first app start; when it fires, it sends the engine's
 * queued events.
 */
package com.melnovio.tracking.engine;

import com.melnovio.tracking.util.Logger;

import java.util.TimerTask;

class FirstStartTask extends TimerTask
{
    final TrackingEngine engine;

    FirstStartTask(TrackingEngine engine)
    {
        this.engine = engine;
    }

    public void run()
    {
        Logger.info("Scheduled first app start starting now.");
        this.engine.sendDelayedEvents();
    }
}
