/*
 * Locks the name field when its keyboard action is Done or Next.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class PersonInfoNameEditorListener implements TextView.OnEditorActionListener {
   PersonInfoNameEditorListener(PersoninfoActivity activity) {
      this.personInfoActivity = activity;
   }

   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // 6 and 5 are EditorInfo's IME_ACTION_DONE and IME_ACTION_NEXT; returning false lets the
      // default handling run as well.
      if(actionId == 6) {
         this.personInfoActivity.setNameEditable(false);
      }

      if(actionId == 5) {
         this.personInfoActivity.setNameEditable(false);
      }

      return false;
   }

   final PersoninfoActivity personInfoActivity;
}
