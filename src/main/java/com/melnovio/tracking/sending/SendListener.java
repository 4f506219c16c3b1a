package com.melnovio.tracking.sending;

/**
 * Callback interface for results.
 */
public interface SendListener {

  /**
   * Called with the result once the event has had an attempt to send.
   * @param sender The sender that has completed.
   * @param event The event whose sending has completed.
   * @param result The result of the sending.
   */
  void onSendResult(UrlSender sender, String event, int result);

}
