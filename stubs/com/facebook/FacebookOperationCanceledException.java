/*
 * Stand-in for com.facebook.FacebookOperationCanceledException of the Facebook Android SDK 3.x (no
 * registry serves the SDK): the error given when the user cancels a login or a dialog.
 */
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
