/*
 * Drives the gift dialog's buttons. Every button except close carries the dialog's content view as
 * its tag, and a null tag makes the tap do nothing. The tab buttons switch pages, and the use
 * button sends the selected owned gift. The two buy buttons compare the selected gift's price with
 * the player's price or gold before buying for one seat or for the table. Use and both buy buttons
 * finish by dismissing closeDialog, including when no gift is selected.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.GridView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class GiftClickListener implements View.OnClickListener {
	final TableView tableView;

	GiftClickListener(TableView source) {
		tableView = source;
	}

	@Override
	public void onClick(View v) {
		// The close button is checked first because it needs no content view tag.
		if (R.id.table_gift_close_btn == v.getId()) {
			tableView.dismissDialog(tableView.closeDialog);
		} else {
			// The tab cases pass the tag on unchanged. The use and buy cases cast it to a GridView
			// whose adapter must be a GiftAdapter.
			View contentView = (View) v.getTag();
			if (contentView != null) {
				switch (v.getId()) {
				case R.id.gift_shop:
					tableView.switchGiftTab(contentView, v.getId());
					break;
				case R.id.gift_btn_mygift:
					tableView.switchGiftTab(contentView, v.getId());
					// The my-gift tab also repopulates its pages after switching, while the shop
					// tab only switches.
					tableView.populateGiftPages(contentView);
					break;
				case R.id.gift_use_btn:
					GridView myGiftView = (GridView) contentView;
					GiftAdapter adpter = (GiftAdapter) myGiftView.getAdapter();
					PropDetail prop = adpter.getSelectedItem();
					// With no gift selected nothing is sent, but the dialog is still dismissed.
					if (prop != null) {
						SdkManager.getServiceStore().useGift(prop.getSequence(), SdkManager.getDataStore().getPropItem().getPropId());
					}

					tableView.dismissDialog(tableView.closeDialog);
					break;
				case R.id.gift_buy:
					GridView shopGiftView = (GridView) contentView;
					// The grid's own tag holds the PlayerSeat the gift is meant for.
					PlayerSeat selectSeat = (PlayerSeat) contentView.getTag();
					GiftAdapter shopAdapter = (GiftAdapter) shopGiftView.getAdapter();
					PropDetail selectedGift = shopAdapter.getSelectedItem();
					if (selectedGift == null) {
						tableView.dismissDialog(tableView.closeDialog);
						break;
					}
					// The tag chooses which check applies. A positive value is a cost compared
					// with gameState.getPrice(); zero or less switches to the gold price parsed
					// from getPriceText(). parseInt throws NumberFormatException for a tag that is
					// not a decimal integer.
					int cost = Integer.parseInt(selectedGift.getTag());
					
					if (cost > 0) {
						// The comparison is strict: with getPrice() at 500, a gift costing 500
						// shows the not-enough toast, while one costing 499 is bought.
						if (tableView.gameState.getPrice() > cost) {
							if (selectedGift != null && selectSeat != null) {
								int[] positons = { selectSeat.getSeatId() };
								// buyProp gets the fixed arguments 3 and 1, the gift's sequence
								// and a one-element array holding the seat id. A null seat skips
								// the request without any toast.
								SdkManager.getServiceStore().buyProp((byte) 3, selectedGift.getSequence(), (byte) 1, positons);
							}
						} else {
							AppUtils.showShortToast(tableView, R.string.gift_not_enough_chips);
						}
					} else {
						// Gold follows the same strict rule: 100 gold buys a gift priced 99 but
						// not one priced 100.
						if (tableView.gameState.getGold() > Integer.parseInt(selectedGift.getPriceText())) {
							if (selectedGift != null && selectSeat != null) {
								int[] positons = { selectSeat.getSeatId() };
								SdkManager.getServiceStore().buyProp((byte) 3, selectedGift.getSequence(), (byte) 1, positons);
							}
						} else {
							AppUtils.showShortToast(tableView, R.string.gift_not_enough_chips);
						}
					}
					tableView.dismissDialog(tableView.closeDialog);
					break;
				// Uses the same price and gold checks as gift_buy, but no seat tag is read. On
				// success the gift's sequence goes to sendSeatInfo instead of buyProp.
				case R.id.gift_buy_for_table:
					GridView shopGridView = (GridView) contentView;
					GiftAdapter pagerAdapter = (GiftAdapter) shopGridView.getAdapter();
					PropDetail prop1 = pagerAdapter.getSelectedItem();
					if (prop1 == null) {
						tableView.dismissDialog(tableView.closeDialog);
						break;
					}
					int cost1 = Integer.parseInt(prop1.getTag());
					if (cost1 > 0) {
						if (tableView.gameState.getPrice() > cost1) {
							if (prop1 != null) {
								tableView.sendSeatInfo(prop1.getSequence());
							}
						} else {
							AppUtils.showShortToast(tableView, R.string.gift_not_enough_chips);
						}
					} else {
						int gold = Integer.parseInt(prop1.getPriceText());
						if (tableView.gameState.getGold() > gold) {
							if (prop1 != null) {
								tableView.sendSeatInfo(prop1.getSequence());
							}
						} else {
							AppUtils.showShortToast(tableView, R.string.gift_not_enough_chips);
						}
					}

					tableView.dismissDialog(tableView.closeDialog);
				}
			}
		}
	}
}
