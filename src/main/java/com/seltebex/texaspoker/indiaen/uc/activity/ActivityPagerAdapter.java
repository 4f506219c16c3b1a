/*
 * Feeds a ViewPager with the activity pages that the HallView has already inflated into itemViews,
 * filling each page from the matching entry of itemList when the pager asks for it. The value from
 * getChips picks one of four page layouts of title, description, image and button. The first two
 * kinds attach PrizeClickListener or LotteryClickListener, whose worker threads call back into
 * buildPrizeMessage to turn a server award list into toast text. Page count, lookup and removal
 * all index itemViews by position, so itemViews and itemList must keep the same length and order.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;

import java.util.ArrayList;
import java.util.HashMap;

class ActivityPagerAdapter extends PagerAdapter {
    final HallView hallView;
    ActivityPagerAdapter(HallView main) {
         hallView = main;
    }    

    /**
     * Reads only the first entry of the list, so the list must hold at least one map, and its
     * "type" must parse as an int; that type decides how the "msg" text is completed. For type 1,
     * msg "500" becomes "500 " plus the chip1 string and is then passed through formatMessage.
     * Types 2 and 3 append their resource with no space, and types 6 and 7 only format. Any other
     * type returns msg unchanged.
     */
    String buildPrizeMessage(
            ArrayList<HashMap<String,String>> awardList) {
        int status = Integer.parseInt((String) awardList.get(0).get("type"));
        String awardStr = (String) awardList.get(0).get("msg");
        switch (status) {
        case 1:
            awardStr = awardStr
                    + " "
                    + hallView.getResources()
                            .getString(R.string.chip1);
            awardStr = formatMessage(awardStr);
            break;
        case 2:
            awardStr = awardStr
                    + hallView.getResources()
                            .getString(R.string.shop_btn_gold);
            awardStr = formatMessage(awardStr);
            break;
        case 3:
            awardStr = awardStr
                    + hallView.getResources().getString(
                            R.string.expression);
            awardStr = formatMessage(awardStr);
            break;
        case 6:
            awardStr = formatMessage(awardStr);
            break;
        case 7:
            awardStr = formatMessage(awardStr);
            break;
        case 8:
            // The comparison is by string, so a msg of "10", "20" or "50" is replaced by its
            // resource text and formatted. Any other value falls through and is returned
            // unformatted.
            if (awardStr.equals("10")) {
                awardStr = formatMessage(hallView
                        .getResources().getString(
                                R.string.ten_expression));
            } else if (awardStr.equals("20")) {
                awardStr = formatMessage(hallView
                        .getResources().getString(
                                R.string.twenty_expression));
            } else if (awardStr.equals("50")) {
                awardStr = formatMessage(hallView
                        .getResources().getString(
                                R.string.fifty_expression));
            }
            break;
        default:
            break;
        }
        return awardStr;
    }

    /**
     * Inserts the text as the format argument of the activity_prize_msg resource.
     */
    private String formatMessage(String text) {
        return hallView.getResources().getString(
                R.string.activity_prize_msg,
                text);
    }

    @Override
    public int getCount() {
        // A null itemViews list reports an empty pager instead of failing.
        return hallView.itemViews != null ? hallView.itemViews.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call makes a fresh holder only to reach the page's widgets; the holder is not
        // stored on the view.
        ActivityViewHolder holder = new ActivityViewHolder(
                ActivityPagerAdapter.this);
        holder.image = (ImageView) hallView.itemViews.get(position)
                .findViewById(R.id.activity_img);
        holder.title = (TextView) hallView.itemViews.get(position)
                .findViewById(R.id.activity_title);
        holder.startDate = (TextView) hallView.itemViews.get(position)
                .findViewById(R.id.activity_startDate);
        holder.description = (TextView) hallView.itemViews.get(position)
                .findViewById(R.id.activity_Desc);
        holder.button = (Button) hallView.itemViews.get(position)
                .findViewById(R.id.activity_Btn);
        holder.notice = (TextView) hallView.itemViews.get(position)
                .findViewById(R.id.activity_Notice);

        // Pages get their text only when itemList has entries. The float from getChips is compared
        // exactly against 1 to 4, and any other value leaves the inflated defaults in place.
        if (hallView.itemList != null && hallView.itemList.size() > 0) {
            if (hallView.itemList.get(position).getChips() == 1.0F) {
                holder.title.setText(hallView.getResources()
                        .getString(R.string.play_poker_time));
                holder.description.setText(hallView.getResources()
                        .getString(R.string.activity_rule));
                holder.notice
                        .setText(hallView.getResources()
                                .getString(R.string.activity_notice_content));

                holder.image.setBackgroundResource(R.drawable.play_poker_time);

                holder.button
                        .setOnClickListener(new PrizeClickListener(
                                ActivityPagerAdapter.this));
            } else if (hallView.itemList.get(position).getChips() == 2.0F) {
                holder.title.setText(hallView.getResources()
                        .getString(R.string.play_poker_lottery));
                holder.description.setText(hallView.getResources()
                        .getString(R.string.play_poker_lottery_des));
                holder.notice
                        .setText(hallView.getResources()
                                .getString(R.string.activity_notice_content));

                holder.image
                        .setBackgroundResource(R.drawable.play_poker_lottery);
                holder.button
                        .setOnClickListener(new LotteryClickListener(
                                ActivityPagerAdapter.this));
            } else if (hallView.itemList.get(position).getChips() == 3.0F) {
                holder.title.setText(hallView.getResources()
                        .getString(R.string.recharging_promotion));
                String content = hallView.getResources().getString(
                        R.string.recharging_promotion_des);
                holder.description.setText(content);
                // Both recharge kinds hide the button, so they get no click listener and set no
                // notice text.
                holder.button.setVisibility(View.INVISIBLE);

                holder.image.setBackgroundResource(R.drawable.recharging_promotion);
            } else if (hallView.itemList.get(position).getChips() == 4.0F) {
                holder.title.setText(hallView.getResources()
                        .getString(R.string.recharging_promotion));
                holder.description.setText(hallView.getResources()
                        .getString(R.string.first_recharging_des));
                holder.button.setVisibility(View.INVISIBLE);

                holder.image.setBackgroundResource(R.drawable.first_recharging);
            }
        }

        // The start-date field shows the item's getName and getAvatar values joined by a hyphen.
        String date = hallView.itemList.get(position).getName() + "-"
                + hallView.itemList.get(position).getAvatar();
        holder.startDate.setText(date);
        // The pre-built page itself is attached and returned as the page key, and isViewFromObject
        // later matches it by identity.
        container.addView(hallView.itemViews.get(position));

        return hallView.itemViews.get(position);
    }// end of instantiateItem

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the stored view for this position rather than the passed object; both are the
        // same view, because instantiateItem returned it.
        container.removeView(hallView.itemViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((view) == (object));
    }
}
