package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

/**
 * Closes the profile view by finishing its activity when the bound view is clicked.
 */
class PersonInfoCloseListener implements View.OnClickListener {
   PersonInfoCloseListener(PersonInfoView view) {
      this.personInfoView = view;
   }

   public void onClick(View v) {
      this.personInfoView.finish();
   }

   final PersonInfoView personInfoView;
}
