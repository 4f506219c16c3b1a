/*
 * Schedules one ChipFlyTask per amount, 3000 ms apart, on the table's UI handler. It then
 * schedules an ActionApplyTask 3000 ms after the last flight.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;

import java.util.ArrayList;

class ChipAnimationStarter implements Runnable {

	final TableView tableView;
	private final ArrayList amounts;
	private final View destination;
	private final byte actionType;
	private final ChipInfo chipInfo;

	ChipAnimationStarter(TableView view, ArrayList array, View destination,byte actionType, ChipInfo info) {
		tableView = view;
		amounts = array;
		this.destination = destination;
		this.actionType = actionType;
		chipInfo = info;
	}

	@Override
	public void run() {
		int count = amounts.size();
		long delay = 0L;
		// The list is walked backwards so the last amount flies first. With three amounts, index 2
		// runs at 0 ms, index 1 at 3000, index 0 at 6000 and the apply task at 9000. An empty list
		// posts only the apply task, at 3000 ms.
		for (int i = count - 1; i >= 0; i--) {
			delay = 3000 * (count - 1 - i);
			// Every element must be a Long, or the cast throws.
			long amount = ((Long) amounts.get(i)).longValue();
			tableView.uiHandler.postDelayed(new ChipFlyTask(this, destination, i, actionType,amount), delay);
		}
		tableView.uiHandler.postDelayed(new ActionApplyTask(this, chipInfo), delay + 3000L);
	}
}
