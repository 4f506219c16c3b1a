package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

/**
 * Closes the rank view by finishing its activity when the bound view is clicked.
 */
class RankCheckCloseListener implements View.OnClickListener {
   RankCheckCloseListener(RankCheckView view) {
      this.rankCheckView = view;
   }

   public void onClick(View v) {
      this.rankCheckView.finish();
   }

   final RankCheckView rankCheckView;
}
