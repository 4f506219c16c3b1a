/*
 * Fetches the daily lottery history off the UI thread and stores it on the lottery view. It then
 * appends one scrolling line per prize to the view's scrollTexts.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ShareInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class TrophyListLoader extends Thread {
   TrophyListLoader(LotteryView lotteryView) {
      this.lotteryView = lotteryView;
   }

   public void run() {
      this.lotteryView.prizes = GatewayApi.getDailyLotteryHistory();
      // A null history leaves scrollTexts untouched; new lines are appended after any earlier ones
      // rather than replacing them.
      if(this.lotteryView.prizes != null) {
         for(int i = 0; i < this.lotteryView.prizes.size(); ++i) {
            // A link value of "1" or "2" appends the ten_expression or twenty_expression text. Any
            // other value is printed as a chip amount: "500" gives the title, the trophy word,
            // 500, and the chip word joined to its suffix.
            if(((ShareInfo)this.lotteryView.prizes.get(i)).getLinkUrl().equals("1")) {
               this.lotteryView.scrollTexts.add(((ShareInfo)this.lotteryView.prizes.get(i)).getTitle() + " " + this.lotteryView.getString(R.string.trophy) + " " + this.lotteryView.getString(R.string.ten_expression));
            } else if(((ShareInfo)this.lotteryView.prizes.get(i)).getLinkUrl().equals("2")) {
               this.lotteryView.scrollTexts.add(((ShareInfo)this.lotteryView.prizes.get(i)).getTitle() + " " + this.lotteryView.getString(R.string.trophy) + " " + this.lotteryView.getString(R.string.twenty_expression));
            } else {
               this.lotteryView.scrollTexts.add(((ShareInfo)this.lotteryView.prizes.get(i)).getTitle() + " " + this.lotteryView.getString(R.string.trophy) + " " + ((ShareInfo)this.lotteryView.prizes.get(i)).getLinkUrl() + " " + this.lotteryView.getString(R.string.chip1) + this.lotteryView.getResources().getString(R.string.chip_suffix));
            }
         }
      }

   }

   final LotteryView lotteryView;
}
