/*
 * Sends the edited name, gender and city to the server off the UI thread. It then copies them into
 * the locally held profile and posts what 1 to the screen's photo handler.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class PersonInfoSaveThread extends Thread {
   PersonInfoSaveThread(PersoninfoActivity activity, String name, String gender, String city) {
      this.personInfoActivity = activity;
      this.name = name;
      this.gender = gender;
      this.city = city;
   }

   public void run() {
      GatewayApi.updateUserInfo(this.name, this.gender, this.city);
      PropItem props = SdkManager.getDataStore().getPropItem();
      // With no local profile nothing is updated and no message is posted.
      if(props != null) {
         props.setName(this.name);
         // "male" sets type 0 and "female" sets type 1; any other gender string leaves the type as
         // it was.
         if("male".equals(this.gender)) {
            props.setType((byte)0);
         } else if("female".equals(this.gender)) {
            props.setType((byte)1);
         }

         props.setDescription(this.city);
         this.personInfoActivity.photoHandler.sendEmptyMessage(1);
      }

   }

   final PersoninfoActivity personInfoActivity;
   private final String name;
   private final String city;
   private final String gender;
}
