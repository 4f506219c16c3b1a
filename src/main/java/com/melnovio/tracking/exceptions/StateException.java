/*
 * Unchecked exception type that adds no fields or constructors of its own.
 */
package com.melnovio.tracking.exceptions;

public class StateException extends RuntimeException {
}
