/*
 * Holds one custom event's name, value and data until it is dispatched.
 */
package com.melnovio.tracking.engine;

class QueuedEvent
{
    public String eventName;

    public int eventValue;

    public String eventData;
}
