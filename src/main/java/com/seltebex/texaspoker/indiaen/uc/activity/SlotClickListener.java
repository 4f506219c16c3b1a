/*
 * Handles the slot machine panel. The value button toggles the bet list, close hides the machine,
 * the money-list button opens the slot type dialog, and start works only while slotVisible is
 * true. Each of the four bet buttons stores its amount in slotBetValue, shows it in slot_value_tv,
 * hides the selector list, and then calls updateSlotPot.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

class SlotClickListener implements View.OnClickListener {
	final TableView tableView;

	SlotClickListener(TableView source) {
		tableView = source;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.slot_value_btn:
			tableView.toggleSlotValues();
			break;
		case R.id.slot_close_slot:
			tableView.hideSlotMachine();
			break;
		case R.id.slot_start_btn:
			// DragTouchListener sets slotVisible after a lever pull places a bet. While the flag
			// is false, the start button does nothing.
			if (tableView.slotVisible) {
				tableView.toggleSlotStart();
			}
			break;
		case R.id.slot_moneylist_btn:
			tableView.showSlotTypeDialog();
			break;
		case R.id.slot_value_200:
			// The value is assigned first because the label text is built by reading slotBetValue
			// back. Picking 200 shows "200" and closes the list before the pot is refreshed.
			tableView.slotBetValue = 200;
			ViewUtils.setTextInView(tableView.slotMachineView,
					R.id.slot_value_tv,
					new StringBuilder(String.valueOf(tableView.slotBetValue)).toString());
			ViewUtils.setVisibleInView(tableView.slotMachineView,
					R.id.slot_select_value_layout, false);

			tableView.updateSlotPot();
			break;
		case R.id.slot_value_2000:
			tableView.slotBetValue = 2000;
			ViewUtils.setTextInView(tableView.slotMachineView,
					R.id.slot_value_tv,
					new StringBuilder(String.valueOf(tableView.slotBetValue)).toString());
			ViewUtils.setVisibleInView(tableView.slotMachineView,
					R.id.slot_select_value_layout, false);

			tableView.updateSlotPot();
			break;
		case R.id.slot_value_20000:
			tableView.slotBetValue = 20000;
			ViewUtils.setTextInView(tableView.slotMachineView,
					R.id.slot_value_tv,
					new StringBuilder(String.valueOf(tableView.slotBetValue)).toString());
			ViewUtils.setVisibleInView(tableView.slotMachineView,
					R.id.slot_select_value_layout, false);

			tableView.updateSlotPot();
			break;
		// This is the largest of the four fixed choices, a thousand times the smallest (200).
		case R.id.slot_value_200000:
			tableView.slotBetValue = 200000;
			ViewUtils.setTextInView(tableView.slotMachineView,
					R.id.slot_value_tv,
					new StringBuilder(String.valueOf(tableView.slotBetValue)).toString());
			ViewUtils.setVisibleInView(tableView.slotMachineView,
					R.id.slot_select_value_layout, false);

			tableView.updateSlotPot();
			break;
		}
	}
}
