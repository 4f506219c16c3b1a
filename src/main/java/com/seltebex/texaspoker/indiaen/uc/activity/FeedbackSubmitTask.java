/*
 * Runnable that submits new feedback with the stored title and content through the gateway, then
 * posts message 0 to the view's messageHandler. The title is the first constructor string and the
 * content the second; both are fixed when the task is built.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class FeedbackSubmitTask
  implements Runnable
{
  final FeedbackView feedbackView;
  private final String content;
  private final String title;

  FeedbackSubmitTask(FeedbackView paramFeedbackView, String paramString1, String paramString2)
  {
    this.feedbackView = paramFeedbackView;
    this.title = paramString1;
    this.content = paramString2;
  }

  @Override
  public void run()
  {
    GatewayApi.addFeedback(this.title, this.content);
    this.feedbackView.messageHandler.sendEmptyMessage(0);
  }
}
