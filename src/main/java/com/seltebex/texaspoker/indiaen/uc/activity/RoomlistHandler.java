/*
 * Dispatches room-list screen messages on the main thread. Server packets under what 1 close
 * progress loaders and then do one of three things: open the login, table or HD table screen; show
 * a maintenance, championship or data-error dialog; or refresh the room list from the data store.
 * Packet values are read from PacketReader by byte keys and handed to the table screen as intent
 * extras.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

/**
 * what 1 routes a server packet by arg1, what 2 (socket error) clears the session with the code
 * in arg1, and what 3 (reconnect gave up) returns to the login screen.
 */
class RoomlistHandler extends Handler {
	final RoomlistView roomlistView;

	RoomlistHandler(RoomlistView roomlistView) {
		this.roomlistView = roomlistView;
	}

	@Override
	public void handleMessage(Message msg) {
		//游戏逻辑部分
		if (msg.what == 1) {
			switch (msg.arg1) {
			case 16384: {
				if (roomlistView.enterRoomLoader != null) {
					roomlistView.enterRoomLoader.dismissProgress();
				}
				// 进入房间的返回码
				PacketReader reader = (PacketReader) msg.obj;
				// Key 1 holds the enter-room return code. Code 18 sends the user to LoginView,
				// code 6 shows the enter-room tip, and other codes only dismiss the loader.
				byte code = reader.getByte(Byte.valueOf((byte) 1));
				if (18 == code)// 请重新登录
				{
					Intent intent = new Intent();
					intent.setClass(roomlistView, LoginView.class);
					roomlistView.finish();
					roomlistView.startActivity(intent);
					break;
				}
				if (6 == code) {
					AppUtils.showEnterRoomTip(roomlistView);
				}
				break;
			}

			case 16386: {
				if (roomlistView.enterRoomLoader != null) {
					roomlistView.enterRoomLoader.dismissProgress();
				}

				// The room list is finished before the table opens, so going back does not return
				// to it.
				roomlistView.finish();
				// Defaults apply when msg.obj is not a PacketReader: 9 seats, type 0, room id 0
				// and zero blinds.
				byte maxPlayers = 9;
				byte roomType = 0;
				int roomId = 0;
				int smallBill = 0;
				int bigBill = 0;
				// The exact class check rejects null, other payloads and subclasses of
				// PacketReader.
				if (msg.obj != null
						&& msg.obj.getClass() == PacketReader.class) {
					PacketReader reader = (PacketReader) msg.obj;
					//房间最大人数
					maxPlayers = reader.getByte(Byte.valueOf((byte) 21));
					//房间类型
					roomType = reader.getByte(Byte.valueOf((byte) 19));
					//房间id
					roomId = reader.getInt((byte) 18);
					//大小盲底
					smallBill = reader.getInt((byte) 25);
					bigBill = reader.getInt((byte) 26);
				}
				Intent intent = new Intent();
				// The table screen follows the splash screen's tablet check.
				if (SplashView.isTablet) {
					intent.setClass(roomlistView, TableViewHD.class);
				} else {
					intent.setClass(roomlistView, TableView.class);
				}
				intent.putExtra("FastStart", false);
				intent.putExtra("RoomMaxPlayerNums", maxPlayers);
				intent.putExtra("roomType", roomType);
				intent.putExtra("roomId", roomId);
				intent.putExtra("smallBlind", smallBill);
				intent.putExtra("bigBlind", bigBill);
				// selectRoomType comes from the list view's own roomType field, separate from the
				// packet's roomType.
				intent.putExtra("selectRoomType", roomlistView.roomType);
				roomlistView.startActivity(intent);
				break;
			}
			//进入房间时的进度
			case 16423: {
				if (msg.obj != null
						&& msg.obj.getClass() == PacketReader.class) {
					PacketReader reader = (PacketReader) msg.obj;
					roomlistView.showMaintenanceDialog(reader);
				}
				break;
			}
			case 16465: {
				roomlistView.showChampionshipBroadcast();
				break;
			}
			case 16523: {
				roomlistView.showDataErrorDialog();
				break;
			}
			//加载房间列表成功后刷新界面
			case 24579: {
				if (roomlistView.roomListLoader != null) {
					roomlistView.roomListLoader.dismissProgress();
				}
				//所有房间数据
				roomlistView.allRooms = (ArrayList) SdkManager
						.getDataStore().getRoomLists().get((byte) 18);
				roomlistView.filterRooms();
				break;
			}
			}
		} else if (msg.what == 2) {
			// Both loaders are closed so no spinner remains after the session is cleared.
			if (roomlistView.enterRoomLoader != null) {
				roomlistView.enterRoomLoader.dismissProgress();
			}
			if (roomlistView.roomListLoader != null) {
				roomlistView.roomListLoader.dismissProgress();
			}
			// 清除会话
			int noticeCode = msg.arg1;
			roomlistView.clearSession(noticeCode);
		} else if (msg.what == 3) {
			//返回登录
			roomlistView.logout();
		}
	}
}
