/*
 * Handles replies for a table join started from the friend screen. With msg.what 1 it switches on
 * the code in msg.arg1 to show an error, a maintenance dialog, a championship broadcast or a
 * data-error dialog, or to open the table screen. With msg.what 2 it closes the loading and
 * progress dialogs. A packet counts only when msg.obj is exactly a PacketReader, because the
 * getClass() comparison rejects subclasses.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class TableJoinHandler extends Handler {
    final FriendActivity activity;

    TableJoinHandler(final FriendActivity a) {
        this.activity = a;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 1) {
            switch (msg.arg1) {
                case 16384:
                    this.activity.dismissProgress();
                    if ((msg.obj != null) && msg.obj.getClass() == PacketReader.class) {
                        this.activity.handleError((PacketReader) msg.obj);
                    }
                    break;
                case 16423:
                    if ((msg.obj != null) && msg.obj.getClass() == PacketReader.class) {
                        this.activity.showMaintenanceDialog((PacketReader) msg.obj);
                    }
                    break;
                case 16465:
                    this.activity.showChampionshipBroadcast();
                    break;
                case 16386:
                    // The friend activity is finished before the table activity starts, so it does
                    // not stay on the back stack behind the table.
                    this.activity.dismissProgress();
                    this.activity.finish();

                    // These defaults go into the intent when no packet is attached: nine seats,
                    // type 0, room 0 and zero blinds.
                    byte roomMaxPlayerNums = 9;
                    byte roomType = 0;
                    int roomId = 0;
                    int smallBlind = 0;
                    int bigBlind = 0;
                    if ((msg.obj != null) && msg.obj.getClass() == PacketReader.class) {
                        PacketReader in = (PacketReader) msg.obj;

                        // Each value is read from the packet by its tag byte: byte fields through
                        // getByte and int fields through getInt.
                        roomMaxPlayerNums = in.getByte(Byte.valueOf((byte) 21));
                        roomType = in.getByte(Byte.valueOf((byte) 19));
                        roomId = in.getInt((byte) 18);
                        smallBlind = in.getInt((byte) 25);
                        bigBlind = in.getInt((byte) 26);

                    }
                    Intent intent = new Intent();
                    // Tablets get the HD table screen and other devices the standard one, and both
                    // receive the same extras.
                    if(SplashView.isTablet){
                        intent.setClass(this.activity, TableViewHD.class);
                    }else{
                        intent.setClass(this.activity, TableView.class);
                    }

                    // These extra names are what the table screen receives, and FastStart is
                    // always false on this path.
                    intent.putExtra("FastStart", false);
                    intent.putExtra("RoomMaxPlayerNums", roomMaxPlayerNums);
                    intent.putExtra("roomType", roomType);

                    intent.putExtra("roomId", roomId);

                    intent.putExtra("smallBlind", smallBlind);
                    intent.putExtra("bigBlind", bigBlind);

                    this.activity.startActivity(intent);
                    break;
                case 16523:
                    this.activity.showDataErrorDialog();
                    break;
                default:
                    break;
            }

        } else if (msg.what == 2) {
            this.activity.dismissLoadingDialog();
            this.activity.dismissProgress();
        }
    }
}
