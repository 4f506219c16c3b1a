/*
 * Reacts to feedback completion codes: 0 and 2 mark the data as changed and request the list
 * again, while 1 redraws the list from what has been loaded.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

class FeedbackStateHandler extends Handler
{
  final FeedbackView feedbackView;

  FeedbackStateHandler(FeedbackView paramFeedbackView)
  {
    this.feedbackView = paramFeedbackView;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Codes 0 and 2 run the same two steps in the same order.
    case 0:
      this.feedbackView.onDataChanged();
      this.feedbackView.fetchFeedbackList();
      break;
    case 1:
      this.feedbackView.updateFeedbackList();
      break;
    case 2:
      this.feedbackView.onDataChanged();
      this.feedbackView.fetchFeedbackList();
      break;
    default:
      break;
    }
  }
}
