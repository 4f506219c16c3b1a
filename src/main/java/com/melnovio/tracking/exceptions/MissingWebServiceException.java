package com.melnovio.tracking.exceptions;

/**
 * Unchecked; it carries only a message.
 */
public class MissingWebServiceException extends RuntimeException {

  public MissingWebServiceException(String message) {
    super(message);
  }

}
