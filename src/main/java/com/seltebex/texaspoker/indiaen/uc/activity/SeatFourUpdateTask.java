/*
 * Reveals the card at index 4, using the card drawable for the Byte stored at that index. The list
 * must hold a Byte there.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

import java.util.ArrayList;

class SeatFourUpdateTask implements Runnable {

	final TableView tableView;
	private final ArrayList cards;

	SeatFourUpdateTask(TableView view,ArrayList cardList) {
		tableView = view;
		cards = cardList;
	}

	@Override
	public void run() {
		int drawableId = CommonResources.getInstance().getPokerCardRes(
				((Byte) cards.get(4)).byteValue());
		tableView.showHiddenCard(4, drawableId);
	}

}
