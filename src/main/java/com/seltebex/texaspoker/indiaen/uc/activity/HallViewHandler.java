/*
 * Applies results to HallView by message code on the thread whose Looper it was built on: what 1
 * routes on arg1 to a view method, 2 closes the second loading dialog, 10 sets a bitmap on the
 * photo view, and 3 returns to the splash screen; other codes are ignored. Most arg1 branches act
 * only when obj is exactly a PacketReader.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class HallViewHandler extends Handler {
  final HallView view;

  HallViewHandler(HallView view) {
    super();
    this.view = view;
  }

  @Override
  public void handleMessage(final Message msg) {
    if(msg.what == 1) {
      switch(msg.arg1) {
        case 16384:
          // getClass equality rejects null and any PacketReader subclass, so those messages are
          // dropped without effect.
          if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
            view.handleError((PacketReader)msg.obj);
          }
          break;
        case 16386:
          // Both loading dialogs close before entering the table, even when obj is not a packet.
          view.dismissLoadingDialog();
          view.dismissLoadingDialog2();
          if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
            PacketReader reader = (PacketReader)msg.obj;
            view.enterTable(reader);
          }
          break;
        case 16423:
          if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
            view.showMaintenanceDialog((PacketReader)msg.obj);
          }
          break;
        case 16450:
          if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
            PacketReader reader = (PacketReader)msg.obj;
            view.onChipsCheck(reader);
          }
          break;
        case 16451: {
          // Takes the chip count from the data store's prop item, not from the message, and leaves
          // the text as it was when that item is null.
          PropItem item = SdkManager.getDataStore().getPropItem();
          if(item != null)
            view.chipText.setText(CommonResources.getInstance().formatWithCommas(item.getPrice()));
          break;
        }
        case 16465:
          view.showChampionshipBroadcast();
          break;
        case 16469:
          if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
            PacketReader msgPacket = (PacketReader)msg.obj;
            // The new Handler binds to the current thread's Looper and shows the reward 50 ms
            // later through DelayedShowRunnable.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new DelayedShowRunnable(this, msgPacket), 50L);
          }
          break;
        case 16488:
          if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
            view.updateChips((PacketReader)msg.obj);
          }
          break;
        case 16523:
          view.updateExpBar();
          break;
        case 24578:
          view.updateExpBar();
          break;

        default:
          break;
      }
    } else if(msg.what == 2) {
      view.dismissLoadingDialog2();
    } else if(msg.what == 10) {
      Bitmap bitmap = (Bitmap)msg.obj;
      if(bitmap != null && view.photoView != null)
        view.photoView.setImageBitmap(bitmap);
    } else if(msg.what == 3) {
      view.backToSplash();
    }
  }
}
