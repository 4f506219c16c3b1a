/*
 * Applies loading results to the profile screen: what 2 dismisses the loading dialog, and what 10
 * sets the Bitmap in msg.obj as the photo view's background.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class PersonInfoImageHandler extends Handler {
   PersonInfoImageHandler(PersoninfoActivity activity) {
      this.personInfoActivity = activity;
   }

   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 2:
         this.personInfoActivity.dismissLoadingDialog();
         break;
      case 10:
         Bitmap bitmap = (Bitmap)msg.obj;
         // A null bitmap falls through to default, and a missing photo view is skipped; either way
         // the photo stays unchanged.
         if(bitmap != null) {
            if(this.personInfoActivity.photoView != null) {
               this.personInfoActivity.photoView.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
            break;
         }
      default:
         break;
      }

   }

   final PersoninfoActivity personInfoActivity;
}
