/*
 * Keeps a gift pager's indicator dots and navigation buttons in step with the selected page. On
 * each selection it restyles every dot and tags the shown page view with the gift seat. It then
 * tags both buttons with that page view, so their click handlers can find the current page. Scroll
 * callbacks are ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;

import java.util.List;

public class GiftPageChangeListener implements ViewPager.OnPageChangeListener {
   private Button nextButton;
   private Button prevButton;
   private List<View> pages;
   private ImageView[] dots;
   private PlayerSeat gift;

   public GiftPageChangeListener(ImageView[] dots, List<View> pages, Button prevButton, Button nextButton, PlayerSeat gift) {
      this.dots = dots;
      this.pages = pages;
      this.prevButton = prevButton;
      this.nextButton = nextButton;
      this.gift = gift;
   }

   public void onPageSelected(int position) {
      int pageSize = this.dots.length;

      // The dot whose index equals position gets gift_dot and every other dot gets gift_dot_hl;
      // for example, position 1 of three dots gives dots 0 and 2 gift_dot_hl.
      for(int page = 0; page < pageSize; ++page) {
         if(position == page) {
            this.dots[page].setBackgroundResource(R.drawable.gift_dot);
         } else {
            this.dots[page].setBackgroundResource(R.drawable.gift_dot_hl);
         }
      }

      // With no pages only the dots change; otherwise position must be a valid index into pages,
      // or get throws.
      if(this.pages != null && this.pages.size() != 0) {
         View pageView = (View)this.pages.get(position);
         if(this.gift != null) {
            pageView.setTag(this.gift);
         }

         if(this.prevButton != null) {
            this.prevButton.setTag(pageView);
         }

         if(this.nextButton != null) {
            this.nextButton.setTag(pageView);
         }

      }
   }

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

   public void onPageScrollStateChanged(int state) {}
}
