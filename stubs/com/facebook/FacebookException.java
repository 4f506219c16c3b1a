/*
 * Stand-in for com.facebook.FacebookException of the Facebook Android SDK 3.x (no registry serves
 * the SDK): the error the SDK hands to its callbacks.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
