/*
 * Handles the slot machine panel's buttons. They open the slot type dialog, start a spin when the
 * machine is ready, toggle the bet picker, pick one of four fixed bets, or close the machine.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

class SlotClickListener2 implements View.OnClickListener {
	final TableViewHD activity;

	SlotClickListener2(TableViewHD tableviewhd) {
		activity = tableviewhd;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.slot_moneylist_btn:
			activity.showSlotTypeDialog();
			break;
		case R.id.slot_start_btn:
			// A spin is toggled only while slotReady is true; SlotDragListener clears slotReady
			// when a pull starts a spin.
			if (activity.slotReady)
				activity.toggleSlotSpin();
			break;
		// This button only toggles the bet picker; choosing a value hides the picker again.
		case R.id.slot_value_btn:
			activity.toggleSlotValueMenu();
			break;
		// Every bet button follows the same order: store slotBet, show it in slot_value_tv, hide
		// the picker, then call refreshSlotPot once the new stake is stored.
		case R.id.slot_value_200000:
			activity.slotBet = 200000;
			// The label is written from slotBet itself, so it always matches the stored stake;
			// picking slot_value_2000 shows 2000.
			ViewUtils.setTextInView(activity.slotLayout, R.id.slot_value_tv,
					new StringBuilder(String.valueOf(activity.slotBet)).toString());
			ViewUtils.setVisibleInView(activity.slotLayout,
					R.id.slot_select_value_layout, false);
			activity.refreshSlotPot();
			break;
		case R.id.slot_value_20000:
			activity.slotBet = 20000;
			ViewUtils.setTextInView(activity.slotLayout, R.id.slot_value_tv,
					new StringBuilder(String.valueOf(activity.slotBet)).toString());
			ViewUtils.setVisibleInView(activity.slotLayout,
					R.id.slot_select_value_layout, false);
			activity.refreshSlotPot();
			break;
		case R.id.slot_value_2000:
			activity.slotBet = 2000;
			ViewUtils.setTextInView(activity.slotLayout, R.id.slot_value_tv,
					new StringBuilder(String.valueOf(activity.slotBet)).toString());
			ViewUtils.setVisibleInView(activity.slotLayout,
					R.id.slot_select_value_layout, false);
			activity.refreshSlotPot();
			break;
		case R.id.slot_value_200:
			activity.slotBet = 200;
			ViewUtils.setTextInView(activity.slotLayout, R.id.slot_value_tv,
					new StringBuilder(String.valueOf(activity.slotBet)).toString());
			ViewUtils.setVisibleInView(activity.slotLayout,
					R.id.slot_select_value_layout, false);
			activity.refreshSlotPot();
			break;
		case R.id.slot_close_slot:
			// Closing goes through hideSlotMachine; no bet or spin flag is reset here.
			activity.hideSlotMachine();
			break;
		default:
			break;
		}
	}
}
