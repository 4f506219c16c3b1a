/*
 * Stand-in for com.facebook.Response of the Facebook Android SDK 3.x (no registry serves the SDK):
 * the answer handed to a request callback beside its result. The code reads none of its members.
 */
package com.facebook;

public class Response {
}
