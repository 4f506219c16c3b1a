/*
 * Dispatches clicks on the profile screen by view id. The photo opens the image picker, and the
 * name and city buttons toggle their fields between editable and locked. The sex button flips the
 * stored sex and its icon, and the back button acts as the back key.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class PersonInfoClickListener implements View.OnClickListener {
   PersonInfoClickListener(PersoninfoActivity activity) {
      this.personInfoActivity = activity;
   }

   public void onClick(View v) {
      switch(v.getId()) {
      case R.id.personinfo_photo:
         this.personInfoActivity.pickImage();
         return;
      case R.id.personinfo_name_et_btn:
         // The field's current enabled state decides the toggle: an enabled field is being edited,
         // so a click locks it.
         if(this.personInfoActivity.nameEdit.isEnabled()) {
            this.personInfoActivity.setNameEditable(false);
            return;
         }

         this.personInfoActivity.setNameEditable(true);
         return;
      case R.id.personinfo_city_et_btn:
         if(this.personInfoActivity.cityEdit.isEnabled()) {
            this.personInfoActivity.setCityEditable(false);
            return;
         }

         this.personInfoActivity.setCityEditable(true);
         return;
      case R.id.personinfo_set_sex:
         // Sex 0 becomes 1 with the female icon, and 1 becomes 0 with the male icon. Any other
         // value is left unchanged, and logout still runs.
         if(this.personInfoActivity.sex == 0) {
            this.personInfoActivity.sexButton.setBackgroundResource(R.drawable.personinfo_female);
            this.personInfoActivity.sex = 1;
         } else if(this.personInfoActivity.sex == 1) {
            this.personInfoActivity.sexButton.setBackgroundResource(R.drawable.personinfo_male);
            this.personInfoActivity.sex = 0;
         }

         this.personInfoActivity.logout();
         return;
      case R.id.settings_back_btn:
         this.personInfoActivity.onBackPressed();
      default:
      }
   }

   final PersoninfoActivity personInfoActivity;
}
