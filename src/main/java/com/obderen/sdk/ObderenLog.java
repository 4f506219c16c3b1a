package com.obderen.sdk;

import android.util.Log;

/**
 * Static wrappers over android.util.Log that write a message only when Log.isLoggable allows its
 * tag at that level; the tag is passed through unchanged.
 */
public class ObderenLog {

    public static void logDebug(String tag, String message) {
        // By default a tag's level is INFO, so debug and verbose messages are dropped unless the
        // tag's log level is lowered on the device.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
    
    public static void logErrorWithException(String tag, String message, Exception e) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            // The exception's stack trace is logged along with the message.
            Log.e(tag, message, e);
        }
    } 
    
    public static void logInfo(String tag, String message) {
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, message);
        } 
    }
    
    public static void logError(String tag, String message) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message);
        } 
    }
    
    public static void logVerbose(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        } 
    }
    
    public static void logWarning(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        } 
    }

}
