/*
 * Clears auto-bet checks 1 and 2 when this box changes and stores the new state in isRoundFour.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

class SeatCheckListenerB implements CompoundButton.OnCheckedChangeListener {

	final TableView tableView;

	SeatCheckListenerB(TableView view) {
		tableView = view;
	}

	@Override
	public void onCheckedChanged(CompoundButton check, boolean checked) {
		if (tableView.autoBetCheck1 != null && tableView.autoBetCheck2 != null) {
			tableView.autoBetCheck1.setChecked(false);
			tableView.autoBetCheck2.setChecked(false);
		}
		// The new state is applied last, in case the clicked box was one of the boxes just
		// cleared.
		check.setChecked(checked);
		tableView.isRoundFour = checked;
	}
}
