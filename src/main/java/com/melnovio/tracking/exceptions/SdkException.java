/*
 * Unchecked exception type whose only constructor passes a message to RuntimeException.
 */
package com.melnovio.tracking.exceptions;

public class SdkException extends RuntimeException {

  public SdkException(String message) {
    super(message);
  }

}
