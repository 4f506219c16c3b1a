/*
 * Applies an online-state packet. It detaches and grays the back button and stops its pulse. It
 * then shows the short at key 2 as reward text and stores the long at key 3 as the player's price.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class OnlineStateRunnable implements Runnable {
	final TableViewHD activity;
	private final PacketReader info;

	OnlineStateRunnable(TableViewHD tableviewhd, PacketReader packetreader) {
		activity = tableviewhd;
		info = packetreader;
	}

	@Override
	public void run() {
		activity.backButton.setOnClickListener(null);
		activity.backButton.setBackgroundResource(R.drawable.table_online_gray);
		activity.stopPulse();
		short number = info.getShort(Byte.valueOf((byte) 2));
		activity.showRewardText(String.valueOf(number));
		long balance = info.getLong((byte) 3);
		if (activity.selfPlayer != null)
			activity.selfPlayer.setPrice(balance);
	}
}
