/*
 * Routes clicks on the feedback screen: the send button calls onSendClick and the back button
 * closes the activity.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class FeedbackClickListener
  implements View.OnClickListener
{
  final FeedbackView feedbackView;

  FeedbackClickListener(FeedbackView paramFeedbackView)
  {
    this.feedbackView = paramFeedbackView;
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.faq_send_btn:
      this.feedbackView.onSendClick();
      return;
    // The back case falls out of the switch to the finishActivity call below; any other id returns
    // at default without action.
    case R.id.faq_back_btn:
    }
    this.feedbackView.finishActivity();
  }
}
