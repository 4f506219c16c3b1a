/*
 * Stand-in for com.facebook.SessionState of the Facebook Android SDK 3.x (no registry serves the
 * SDK): the states a Session goes through.
 */
package com.facebook;

public enum SessionState {
    CREATED,
    CREATED_TOKEN_LOADED,
    OPENING,
    OPENED,
    CLOSED_LOGIN_FAILED,
    CLOSED
}
