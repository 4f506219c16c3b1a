/*
 * Handles clicks in the gift dialog. The close button dismisses the dialog, and the tab buttons
 * switch between the shop and the player's own gifts. The buy and use buttons act on the item
 * selected in the GridView, which each button carries as its tag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.GridView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class GiftClickListener2 implements View.OnClickListener {
	final TableViewHD activity;

	GiftClickListener2(TableViewHD tableviewhd) {
		activity = tableviewhd;
	}

	@Override
	public void onClick(View view) {
		if (R.id.table_gift_close_btn == view.getId()) {
			activity.dismissDialog(activity.giftDialog);
			return;
		}
		// Every button except close needs the gift grid as its tag; without that tag the click is
		// ignored.
		View giftView = (View) view.getTag();
		if (giftView == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.gift_shop:
			activity.switchGiftTab(giftView, view.getId());
			break;
		case R.id.gift_btn_mygift:
			activity.switchGiftTab(giftView, view.getId());
			activity.setupGiftPager(giftView);
			break;
		case R.id.gift_buy_for_table: {
			// The selected gift comes from the grid's GiftAdapter; when nothing is selected the
			// dialog simply closes.
			PropDetail propdetail = ((GiftAdapter) ((GridView) giftView).getAdapter()).getSelectedItem();
			if (propdetail == null) {
				activity.dismissDialog(activity.giftDialog);
				break;
			}
			// The item's tag is parsed as a price. A positive price is checked against
			// selfPlayer.getPrice(); otherwise the price text is checked against getGold(). Both
			// checks are a strict greater-than, so a balance of 500 refuses a gift priced 500 and
			// shows the toast. If the text is not an integer, parseInt throws.
			int price = Integer.parseInt(propdetail.getTag());
			if (price > 0) {
				if (activity.selfPlayer.getPrice() > price) {
					if (propdetail != null) {
						activity.sendPlayerChips(propdetail.getSequence());
					}
				} else {
					AppUtils.showShortToast(activity, R.string.gift_not_enough_chips);
				}
			} else if (activity.selfPlayer.getGold() > Integer.parseInt(propdetail.getPriceText())) {
				if (propdetail != null) {
					activity.sendPlayerChips(propdetail.getSequence());
				}
			} else {
				AppUtils.showShortToast(activity, R.string.gift_not_enough_chips);
			}
			// The dialog closes after every buy attempt, whether or not it succeeded.
			activity.dismissDialog(activity.giftDialog);
			break;
		}
		case R.id.gift_buy: {
			GridView gridView = (GridView) giftView;
			// The grid's own tag holds the target PlayerSeat, and the prop is bought for that one
			// seat id using the same price rules.
			PlayerSeat playerseat = (PlayerSeat) giftView.getTag();
			PropDetail propdetail = ((GiftAdapter) gridView.getAdapter()).getSelectedItem();
			if (propdetail == null) {
				activity.dismissDialog(activity.giftDialog);
				break;
			}
			int price = Integer.parseInt(propdetail.getTag());
			if (price > 0) {
				if (activity.selfPlayer.getPrice() > price) {
					if (propdetail != null && playerseat != null) {
						int sequence = propdetail.getSequence();
						int[] seatIds = {playerseat.getSeatId()};
						SdkManager.getServiceStore().buyProp((byte) 3, sequence, (byte) 1,
								seatIds);
					}
				} else {
					AppUtils.showShortToast(activity, R.string.gift_not_enough_chips);
				}
			} else if (activity.selfPlayer.getGold() > Integer.parseInt(propdetail
					.getPriceText())) {
				if (propdetail != null && playerseat != null) {
					int sequence = propdetail.getSequence();
					int[] seatIds = {playerseat.getSeatId()};
					SdkManager.getServiceStore().buyProp((byte) 3, sequence, (byte) 1,
							seatIds);
				}
			} else {
				AppUtils.showShortToast(activity, R.string.gift_not_enough_chips);
			}
			activity.dismissDialog(activity.giftDialog);
			break;
		}
		case R.id.gift_use_btn: {
			PropDetail selected = ((GiftAdapter) ((GridView) giftView)
					.getAdapter()).getSelectedItem();
			// Use sends the selected gift's sequence together with the prop id of the data store's
			// current prop item; with nothing selected the button only closes the dialog.
			if (selected != null)
				SdkManager.getServiceStore().useGift(selected.getSequence(),
						SdkManager.getDataStore().getPropItem().getPropId());
			activity.dismissDialog(activity.giftDialog);
			break;
		}
		default:
			break;
		}
	}
}
