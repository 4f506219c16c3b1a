/*
 * Reveals cards 1 and 2 of the list: card 1 now, and card 2 700 ms later through
 * SeatTwoUpdateTask. Each reveal passes the card sound to updateChatCount when table info is
 * loaded.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

import java.util.ArrayList;

class SeatThreeUpdateTask implements Runnable {

	final TableView tableView;
	private final ArrayList cards;

	SeatThreeUpdateTask(TableView view,ArrayList cardList) {
		tableView = view;
		cards = cardList;
	}

	@Override
	public void run() {
		int drawableId = CommonResources.getInstance().getPokerCardRes(
				((Byte) cards.get(1)).byteValue());
		tableView.showHiddenCard(1, drawableId);
		if (tableView.tableInfo != null) {
				tableView.updateChatCount(tableView.tableInfo.publicCard123Sound);
		}
		tableView.uiHandler.postDelayed(new SeatTwoUpdateTask(this, cards), 700L);
	}
}
