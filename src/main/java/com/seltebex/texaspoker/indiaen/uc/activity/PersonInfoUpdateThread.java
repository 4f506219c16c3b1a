/*
 * Uploads a profile picture off the UI thread with the two values given at construction, then
 * posts what 2 to the screen's photo handler.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class PersonInfoUpdateThread extends Thread {
   PersonInfoUpdateThread(PersoninfoActivity activity, Object socialAccount, Object accountType) {
      this.personInfoActivity = activity;
      this.key = socialAccount;
      this.value = accountType;
   }

   public void run() {
      GatewayApi.uploadProfilePicture(this.key, this.value);
      this.personInfoActivity.photoHandler.sendEmptyMessage(2);
   }

   final PersoninfoActivity personInfoActivity;
   private final Object key;
   private final Object value;
}
