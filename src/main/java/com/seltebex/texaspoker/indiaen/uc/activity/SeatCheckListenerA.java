/*
 * Clears auto-bet checks 1 and 3 when this box changes and stores the new state in isRoundOne.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

class SeatCheckListenerA implements CompoundButton.OnCheckedChangeListener {

	final TableView tableView;

	SeatCheckListenerA(TableView view) {
		tableView = view;
	}

	@Override
	public void onCheckedChanged(CompoundButton check, boolean checked) {
		if (tableView.autoBetCheck1 != null && tableView.autoBetCheck3 != null) {
			tableView.autoBetCheck1.setChecked(false);
			tableView.autoBetCheck3.setChecked(false);
		}
		// The new state is applied last, in case the clicked box was one of the boxes just
		// cleared.
		check.setChecked(checked);
		tableView.isRoundOne = checked;
	}
}
