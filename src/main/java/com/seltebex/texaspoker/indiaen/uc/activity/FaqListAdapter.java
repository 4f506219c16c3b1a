/*
 * Fills the FAQ list in FeedbackView from a list of UserAccount records, one row per record. Each
 * row is inflated once, and its four child views are kept in a FaqViewHolder set as the row's tag;
 * later binds reuse that holder. The record's device id is shown as the question, its app version
 * chooses the reply status text, and the record itself is set as the reply layout's tag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.UserAccount;

import java.util.ArrayList;

class FaqListAdapter extends BaseAdapter
{
  final FeedbackView feedbackView;
  private ArrayList<UserAccount> items;

  public FaqListAdapter(FeedbackView paramFeedbackView, ArrayList paramArrayList)
  {
    this.feedbackView = paramFeedbackView;
    this.items = paramArrayList;
  }

  @Override
  public int getCount()
  {
    // A null list counts as empty, so no rows are requested.
    return this.items != null ? this.items.size() : 0;
  }

  @Override
  public Object getItem(int paramInt)
  {
    return this.items != null ? this.items.get(paramInt) : null;
  }

  @Override
  public long getItemId(int paramInt)
  {
    // Every row reports id 0, so item ids cannot tell rows apart.
    return 0L;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A fresh holder is built on every call, but when a recycled view is passed in it is replaced
    // by the holder stored in that view's tag.
    FaqViewHolder localFaqViewHolder = new FaqViewHolder(this.feedbackView);
    if (paramView == null)
    {
      paramView = ((LayoutInflater)this.feedbackView.getSystemService("layout_inflater")).inflate(R.layout.faq_listview_item, null);
      localFaqViewHolder.questionText = ((TextView)paramView.findViewById(R.id.faq_item_tv));
      localFaqViewHolder.replyText = ((TextView)paramView.findViewById(R.id.faq_item_return_tv));
      localFaqViewHolder.checkLayout = ((LinearLayout)paramView.findViewById(R.id.faq_item_check));
      localFaqViewHolder.replyLayout = ((LinearLayout)paramView.findViewById(R.id.faq_reply_linear));
      paramView.setTag(localFaqViewHolder);
    }
    else
    {
      localFaqViewHolder = (FaqViewHolder)paramView.getTag();
    }
    if (this.items == null)
    {
      // Reached only when the list is null, which getCount already reports as zero rows.
      paramView = null;
    }
    else
    {
      UserAccount localUserAccount = this.items.get(paramInt);
      // "0" marks a question that has not been answered yet
      if ("0".equals(localUserAccount.getAppVersion()))
        localFaqViewHolder.replyText.setText(R.string.faq_pending);
      else
        localFaqViewHolder.replyText.setText(R.string.faq_replied);
      String str = localUserAccount.getDeviceId();
      // Two leading spaces indent the question text inside the row.
      localFaqViewHolder.questionText.setText("  " + str);
      localFaqViewHolder.replyLayout.setTag(localUserAccount);
    }
    return paramView;
  }
}
