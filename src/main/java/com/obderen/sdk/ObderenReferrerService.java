/*
 * Started service that hands the referrer from its start intent to a new InstallTrackingThread,
 * which stops the service when it finishes. Binding is not supported.
 */
package com.obderen.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ObderenReferrerService extends Service {

	@Override
	public void onCreate() {
		ObderenLog.logDebug("ObderenReferrerService", "ObderenReferrerService onCreate()");
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent carries no referrer to send, so the service stops at once.
		if (intent != null) {
		    String referrer = intent.getStringExtra("com.obderen.sdk.EXTRA_OBDEREN_REFERRER");
			
            // Each start spawns its own thread; the referrer is null if the extra is missing.
            new InstallTrackingThread(this, referrer).start();
		} else {
			ObderenLog.logInfo("ObderenReferrerService",
					"Null intent passed to ObderenReferrerService.  Install tracking will not continue.");
			stopSelf();
		}
		// NOT_STICKY: if the process is killed, the system does not restart the service to retry.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}

	@Override
	public void onDestroy() {
	    ObderenLog.logDebug("ObderenReferrerService", "ObderenReferrerService onDestroy()");
		super.onDestroy();
	}

}
