/*
 * Core of the tracking SDK. Each instance owns its own preferences and error reporter, while one
 * event dispatcher and one queue of delayed events are shared by all instances through static
 * fields. trackAppStart uses a stored counter key to decide whether queued events go out now or
 * five seconds later through FirstStartTask. It then sends a one-time app scan through the scanner
 * and web service, which the caller must set first. Dispatch exceptions are reported, not thrown,
 * but a missing scanner or web service throws from sendAppScan.
 */
package com.melnovio.tracking.engine;

import android.content.Context;

import com.melnovio.tracking.exceptions.MissingScannerException;
import com.melnovio.tracking.exceptions.MissingWebServiceException;
import com.melnovio.tracking.engine.service.WebService;
import com.melnovio.tracking.sending.ErrorReporter;
import com.melnovio.tracking.sending.EventDispatcher;
import com.melnovio.tracking.util.Logger;
import com.melnovio.tracking.util.SdkPreferences;
import com.melnovio.tracking.environment.AppEnvironment;
import com.melnovio.tracking.environment.InstallId;

import java.util.Timer;
import java.util.Vector;

public class TrackingEngine
{
    private Context context;

    /** The timer to schedule the first app start */
    private Timer timer;

    /**
     * Static, so the first engine built creates the dispatcher and later engines reuse it.
     */
    private static EventDispatcher dispatcher = null;

    private final SdkPreferences settings;

    private final ErrorReporter errorReporter;

    /**
     * Static queue kept across engines; sendDelayedEvents drains it into the dispatcher and then
     * clears it.
     */
    private static Vector<QueuedEvent> delayedEvents;

    public AppEnvironment scanner;

    public WebService webService;

    public TrackingEngine(Context context)
    {
        this.context = context;
        Context context2 = context.getApplicationContext();
        this.settings = new SdkPreferences(context2);
        synchronized (this)
        {
            if (dispatcher == null)
            {
                dispatcher = new EventDispatcher(this.settings, context2);
            }
        }

        this.errorReporter = new ErrorReporter(context);
        this.settings.checkInternetPermission();

        this.timer = new Timer();
        if (TrackingEngine.delayedEvents == null)
        {
            TrackingEngine.delayedEvents = new Vector<QueuedEvent>();
        }
    }

    final void sendDelayedEvents()
    {
        try
        {
            // Starts the dispatcher, then replays each queued event in order and clears the queue.
            // With an empty queue, only the scan step runs.
            dispatcher.start();
            Logger.debug("delayed events count: " + delayedEvents.size());
            if (!delayedEvents.isEmpty())
            {
                for (QueuedEvent e : TrackingEngine.delayedEvents)
                {
                    dispatcher.trackCustomEvent(e.eventName, e.eventValue,
                        e.eventData);
                }
                delayedEvents.clear();
            }
            sendAppScan();
        }
        catch (Exception e)
        {
            this.errorReporter.addError(e,
                "TMUniversalTracking.trackAppload", "no-params");
            this.errorReporter.sendAsync();
        }
    }

    public void trackAppStart()
    {
        // A missing counter key is treated as a first start: queued events are sent after 5000 ms
        // on the timer's own thread. Otherwise they are sent at once on the calling thread.
        if (!this.settings.hasKey("TMApploadActionCounter"))
        {
            Logger.info("Scheduling first app start 5 sec in the future.");
            this.timer.schedule(new FirstStartTask(this), 5000);
        }
        else
        {
            sendDelayedEvents();
        }
        sendAppScan();
    }

    public void trackReferrer(String referrer)
    {
        try
        {
            dispatcher.setReferrer(referrer);
        }
        catch (Exception e)
        {
            this.errorReporter.addError(e,
                "TMUniversalTracking.trackReferrerStart", referrer);
            this.errorReporter.sendAsync();
        }
    }

    public boolean isTrackingEnabled()
    {
        boolean isActive = false;
        // The SDK-active setting is checked before the token, so an inactive SDK logs only that
        // error even when no token is set.
        if (!this.settings.isSdkActive())
        {
            Logger
                .error("SDKVersion 1.6.3 is outdated. Please update SDK to do tracking");
        }
        else if (TrackingConfig.authToken == null)
        {
            Logger.error("Not tracking event, authentication token not set.");
        }
        else
        {
            isActive = true;
        }
        return isActive;
    }

    public void sendAppScan()
    {
        if (this.scanner == null)
        {
            throw new MissingScannerException(
                "The tracking engine needs an app scanner instance.");
        }
        if (this.webService == null)
        {
            throw new MissingWebServiceException(
                "The tracking engine needs a web service interface instance.");
        }
        // Reads fresh preferences. The scan is sent with the install id as token only if the app
        // is not yet marked scanned, and it is marked afterwards, so a send that throws leaves it
        // unmarked for the next call.
        SdkPreferences settings = new SdkPreferences(this.context);
        if (!settings.hasAppScanned())
        {
            String authToken = new InstallId(settings).getInstallId();
            this.webService.send(this.scanner.scanApp(), authToken);
            settings.markAppScanned();
        }
    }
}
