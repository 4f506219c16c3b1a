/*
 * Reveals card 3 of the list now and card 4 700 ms later through SeatUpdateDelayedTask. The list
 * must hold Byte values at both indexes.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

import java.util.ArrayList;

class SeatUpdateTask implements Runnable {

	final TableView tableView;
	private final ArrayList cards;

	SeatUpdateTask(TableView view, ArrayList cardList) {
		tableView = view;
		cards = cardList;
	}

	@Override
	public void run() {
		int drawableId = CommonResources.getInstance().getPokerCardRes(
				((Byte) cards.get(3)).byteValue());
		tableView.showHiddenCard(3, drawableId);
		tableView.uiHandler.postDelayed(new SeatUpdateDelayedTask(this, cards), 700L);
	}
}
