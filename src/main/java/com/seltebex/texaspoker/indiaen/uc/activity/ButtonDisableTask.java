/*
 * Greys out and detaches the emote button and clears the loading animation. It then reads two
 * values from a packet: a short shown as the reward float text, and a long passed to the game
 * state.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class ButtonDisableTask implements Runnable {

	final TableView tableView;
	private final PacketReader reader;

	ButtonDisableTask(TableView view,PacketReader packetReader) {
		tableView = view;
		reader = packetReader;
	}

	@Override
	public void run() {
		tableView.emoteButton.setOnClickListener(null);
		tableView.emoteButton.setBackgroundResource(R.drawable.table_online_gray);
		tableView.clearLoadingAnimation();
		short rewardcount = reader.getShort(Byte.valueOf((byte) 2));
		tableView.showRewardFloat(String.valueOf(rewardcount));
		long seconds = reader.getLong((byte)3);
		// gameState may be null here. In that case the long is still read but not used.
		if (tableView.gameState != null) {
			tableView.gameState.setPrice(seconds);
		}
	}
}
