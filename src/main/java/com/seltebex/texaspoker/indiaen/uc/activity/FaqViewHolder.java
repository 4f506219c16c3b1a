/*
 * Holds the four child views of one FAQ row so the adapter and the item click listener can reach
 * them through the row's tag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

public class FaqViewHolder
{
  public LinearLayout checkLayout;
  public TextView questionText;
  public LinearLayout replyLayout;
  public TextView replyText;
  final FeedbackView feedbackView;

  public FaqViewHolder(FeedbackView paramFeedbackView)
  {
    this.feedbackView = paramFeedbackView;
  }
}
