/*
 * Toggles a tapped FAQ row between its reply form and its check layout, using the FaqViewHolder
 * stored as the row's tag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

class FaqItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FeedbackView feedbackView;

  FaqItemClickListener(FeedbackView paramFeedbackView)
  {
    this.feedbackView = paramFeedbackView;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The tag is the holder that FaqListAdapter.getView sets when it inflates the row.
    FaqViewHolder localFaqViewHolder = (FaqViewHolder)paramView.getTag();
    LinearLayout localLinearLayout1 = localFaqViewHolder.replyLayout;
    LinearLayout localLinearLayout2 = localFaqViewHolder.checkLayout;
    // 0 is View.VISIBLE. Closing the form also clears the shared title and content fields, so
    // typed text does not carry over to another row.
    if (localLinearLayout1.getVisibility() == 0)
    {
      this.feedbackView.hideAndClear(localLinearLayout1);
      localLinearLayout2.setVisibility(View.VISIBLE);
      this.feedbackView.titleEditText.setText("");
      this.feedbackView.contentEditText.setText("");
    }
    else
    {
      this.feedbackView.showReplyLayout(localLinearLayout1);
      localLinearLayout2.setVisibility(View.GONE);
    }
  }
}
