/*
 * Entry point of the tracking SDK. The constructor builds the engine, gives it an app scanner and
 * a web service, stores the flush targets and starts a background handler thread. trackAppStart
 * does no tracking work on the caller's thread; it posts an AppStartTask to that worker. The
 * manager is also the worker thread's uncaught exception handler, which restarts the worker a
 * bounded number of times and reports each crash.
 */
package com.melnovio.tracking.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.melnovio.tracking.api.exceptions.TrackingException;
import com.melnovio.tracking.engine.TrackingConfig;
import com.melnovio.tracking.engine.TrackingEngine;
import com.melnovio.tracking.engine.service.WebService;
import com.melnovio.tracking.environment.AppEnvironment;
import com.melnovio.tracking.sending.ErrorReporter;

import java.util.ArrayList;

public class TrackingManager implements Thread.UncaughtExceptionHandler
{
    protected TrackingEngine engine;

    private boolean initialized;

    private Context context;

    private Handler handler;

    private int crashCount;

    private ArrayList<FlushTarget> listeners;

    /**
     * Starts the SDK: the engine with its app scanner and web service, the worker thread, and the
     * publisher's auth token that tracking needs.
     */
    public TrackingManager(Context context, String authToken, FlushTarget... flushTargets)
    {
        this.context = context.getApplicationContext();
        // The token is stored statically so the engine's isTrackingEnabled check can see it; with
        // a null token, each app start logs an error instead of tracking.
        TrackingConfig.authToken = authToken;
        engine = new TrackingEngine(this.context);
        engine.scanner = new AppEnvironment(this.context);
        engine.webService = new WebService();
        // The varargs array is copied into a new list; passing no targets gives an empty list, so
        // flushListeners then does nothing.
        listeners = new ArrayList<FlushTarget>(java.util.Arrays.asList(flushTargets));
        startThread();
        initialized = true;
    }

    private void startThread()
    {
        try
        {
            HandlerThread ht = new HandlerThread("TMUniversalTracking",
                Process.THREAD_PRIORITY_BACKGROUND);
            // A crash on this thread reaches uncaughtException below, which may call startThread
            // again to replace the dead worker and its handler.
            ht.setUncaughtExceptionHandler(this);
            ht.start();
            handler = new Handler(ht.getLooper());
        }
        catch (Exception e)
        {
        }
    }

    private void reportException(Throwable ex)
    {
        if (ex != null && context != null)
        {
            try
            {
                ErrorReporter reporter = new ErrorReporter(context);
                reporter.addError(ex, "TMUniversalTracking.trackAppload",
                    "no-params");
                reporter.sendAsync();
            }
            catch (Exception e)
            {
            }
        }
    }

    public void trackAppStart()
    {
        if (!initialized)
        {
            throw new TrackingException(
                "You have to initialize the SDK before using it.");
        }
        AppStartTask task = new AppStartTask(this);
        handler.post(task);
    }

    final void flushListeners()
    {
        int len = listeners.size();
        for (int i = 0; i < len; i++)
        {
            listeners.get(i).flush();
        }
    }

    public void uncaughtException(Thread thread, Throwable ex)
    {
        try
        {
            // The first four crashes (counts 1 to 4) each start a new worker. From the fifth crash
            // on, no new worker is started, but every crash is still reported.
            crashCount++;
            // Restart the worker thread only a limited number of times
            if (crashCount < 5)
            {
                startThread();
            }
            reportException(ex);
        }
        catch (Exception e)
        {
        }
    }
}
