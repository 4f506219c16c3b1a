/*
 * Runnable that only calls ErrorReporter.send, so sending happens on whichever thread runs it.
 */
package com.melnovio.tracking.sending;

/*package*/ class ErrorSendTask implements Runnable {
  final ErrorReporter reporter;

  ErrorSendTask(ErrorReporter reporter) {
    this.reporter = reporter;
  }

  @Override
  public void run() {
    reporter.send();
  }
}
