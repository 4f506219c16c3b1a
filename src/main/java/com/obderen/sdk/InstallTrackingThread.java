/*
 * Background thread that reports one install: it prepares the parameter builder with the
 * application context, builds tracking parameters from the referrer and sends them through
 * HttpInstallTracker to the configured install tracking URL. The owning service is stopped when
 * the work ends, whether it succeeded or not.
 */
package com.obderen.sdk;

import android.content.Context;

import com.obderen.net.HttpInstallTracker;
import com.obderen.net.QueryParams;

class InstallTrackingThread extends Thread {
    
    final ObderenReferrerService service;
    final Context context;
    final String referrer;
    
    public InstallTrackingThread( ObderenReferrerService service, String referrer ){
        super();
        this.service = service;
        // The application context is taken once here, so the thread does not need the service for
        // anything but stopping it.
        this.context = service.getApplicationContext();
        this.referrer = referrer;
    }
    
    @Override
    public void run(){
        try {
            ObderenLog.logInfo("ObderenReferrerService", "Sending install tracking data to Vendor");
            
            //initialize the parameter builder
            ParameterBuilder.initOpenUdid(context);
            
            ObderenLog.logDebug("ObderenReferrerService", "UsageTrackingParameterBuilder init() complete");
            
            // The static setup above runs before the builder is created and used.
            ParameterBuilder paramBuilder = new ParameterBuilder();
            
            QueryParams params = paramBuilder.buildParameters( context, referrer );
            
            // The tracker ignores the response, so a failed GET ends here without an exception.
            new HttpInstallTracker().trackInstall( ObderenConfig.getInstance().getInstallTrackingUrl(), params);

        } catch (Exception e) {
            // Failures are logged with their stack trace; nothing is retried.
            ObderenLog.logErrorWithException("ObderenReferrerService", "Error when sending Vendor install: " + e.getMessage(), e);
        }
        finally {
            // Runs on success and failure alike, so the service does not stay alive after a failed
            // report.
            service.stopSelf();
        }
        
    }
}
