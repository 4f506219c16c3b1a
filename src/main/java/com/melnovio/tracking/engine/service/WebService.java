package com.melnovio.tracking.engine.service;

/**
 * The web service interface that the tracking engine sends an app scan through, with the
 * install id as its token.
 */
public interface WebService
{
    void send(String scanResult, String authToken);
}
