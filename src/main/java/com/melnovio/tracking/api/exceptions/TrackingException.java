package com.melnovio.tracking.api.exceptions;

/**
 * Unchecked, so callers of trackAppStart need not declare or catch it.
 */
public class TrackingException extends RuntimeException
{
    /**
     * Create a new exception
     * 
     * @param message
     *            The message.
     */
    public TrackingException(String message)
    {
        super(message);
    }

}
