/*
 * Runnable that requests the feedback list through the gateway, then posts message 1 to the view's
 * messageHandler once that call returns.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class FeedbackLoadTask
  implements Runnable
{
  final FeedbackView feedbackView;

  FeedbackLoadTask(FeedbackView paramFeedbackView)
  {
    this.feedbackView = paramFeedbackView;
  }

  @Override
  public void run()
  {
    GatewayApi.fetchFeedbackList();
    this.feedbackView.messageHandler.sendEmptyMessage(1);
  }
}
