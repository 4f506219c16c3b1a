package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

/**
 * Fetches messages from the gateway, then posts what 0 to the screen's load handler, which runs
 * the follow-up on its own thread.
 */
class MessageViewLoaderTask implements Runnable {
   MessageViewLoaderTask(MessageView view) {
      this.messageView = view;
   }

   public void run() {
      GatewayApi.fetchMessages();
      this.messageView.loadHandler.sendEmptyMessage(0);
   }

   final MessageView messageView;
}
