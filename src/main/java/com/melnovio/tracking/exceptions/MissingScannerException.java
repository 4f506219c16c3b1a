package com.melnovio.tracking.exceptions;

/**
 * Unchecked; it carries only a message.
 */
public class MissingScannerException extends RuntimeException {

  public MissingScannerException(String message) {
    super(message);
  }

}
