package com.melnovio.tracking.environment;

/**
 * The app scanner that the tracking engine asks for the app's environment before sending it.
 */
public interface AppEnvironment {

	String scanApp();
}
