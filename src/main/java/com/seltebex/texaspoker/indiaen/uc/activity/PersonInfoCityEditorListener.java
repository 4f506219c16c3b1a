/*
 * Locks the city field when its keyboard action is Done or Next.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class PersonInfoCityEditorListener implements TextView.OnEditorActionListener {
   PersonInfoCityEditorListener(PersoninfoActivity activity) {
      this.personInfoActivity = activity;
   }

   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // 6 and 5 are EditorInfo's IME_ACTION_DONE and IME_ACTION_NEXT; returning false lets the
      // default handling run as well.
      if(actionId == 6) {
         this.personInfoActivity.setCityEditable(false);
      }

      if(actionId == 5) {
         this.personInfoActivity.setCityEditable(false);
      }

      return false;
   }

   final PersoninfoActivity personInfoActivity;
}
