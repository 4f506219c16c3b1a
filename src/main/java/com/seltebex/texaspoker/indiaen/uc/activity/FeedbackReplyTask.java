/*
 * Runnable that sends a reply with the stored title and content through the gateway, then posts
 * message 2 to the view's messageHandler. Both strings are fixed when the task is built, so later
 * edits to the input fields do not change what is sent.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class FeedbackReplyTask
  implements Runnable
{
  final FeedbackView feedbackView;
  private final String content;
  private final String title;

  FeedbackReplyTask(FeedbackView paramFeedbackView, String paramString1, String paramString2)
  {
    this.feedbackView = paramFeedbackView;
    this.title = paramString1;
    this.content = paramString2;
  }

  @Override
  public void run()
  {
    GatewayApi.replyFeedback(this.title, this.content);
    this.feedbackView.messageHandler.sendEmptyMessage(2);
  }
}
