/*
 * Stand-in for com.facebook.model.GraphUser of the Facebook Android SDK 3.x (no registry serves the
 * SDK): the user that the "me" request answers.
 */
package com.facebook.model;

public interface GraphUser {
    String getId();
}
