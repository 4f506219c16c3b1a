/*
 * Receives a broadcast with a "referrer" extra, splits it into key=value pairs and forwards the
 * kept pairs to a new TrackingEngine through trackReferrer. Any exception, including a missing
 * extra, is reported asynchronously through ErrorReporter.
 */
package com.melnovio.tracking.environment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnovio.tracking.engine.TrackingConfig;
import com.melnovio.tracking.engine.TrackingEngine;
import com.melnovio.tracking.sending.ErrorReporter;
import com.melnovio.tracking.util.Logger;

public class TMInstallBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		try {
			final String data = intent.getExtras().getString("referrer");
			
			final StringBuilder trackingParams = new StringBuilder();
			
			for(final String s: data.split("&")) {
				// Parts without exactly one "=" are dropped, e.g. "a=b=c" or "flag"; "a=" also
				// splits to one element and is dropped.
				final String[] first = s.split("=");
				if(first.length != 2) {
					// if it is not in the form "key=value", we omit it!
					continue;
				}
				
				// debugMode=1 turns on global debug logging and is not forwarded, so
				// "x=1&debugMode=1&y=2" forwards "x=1&y=2".
				if(first[0].equals("debugMode") && first[1].equals("1")) {
					TrackingConfig.debugMode = true;
				} else {
					if(trackingParams.length() != 0){
						trackingParams.append("&");
					}
					trackingParams.append(s);
				}
			}
					
			
			Logger.info("Melnovio broadcast receiver got intent: " + intent.getAction());
            final TrackingEngine tm = new TrackingEngine(context);
            tm.trackReferrer(trackingParams.toString());
        } catch (final Exception ex) {
            ex.printStackTrace();
            final ErrorReporter reporter = new ErrorReporter(context);
            reporter.addError(ex, "TMInstallBroadcastReceiver.onReceive",
                    "context-intent");
            reporter.sendAsync();
        }
	}
	
}
