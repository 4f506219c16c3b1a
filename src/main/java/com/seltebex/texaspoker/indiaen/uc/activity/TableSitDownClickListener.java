/*
 * Handles a click on a seat. It refuses with a toast when the round is finished and reads the seat
 * number from the view tag. When both the table and the game state are known, it opens the buy-in
 * dialog for that seat, or, if funds fall short, shows a toast and requests free chips.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

/**
 * 选择座位
 */
class TableSitDownClickListener implements View.OnClickListener {
    final TableView tableView;

    TableSitDownClickListener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void onClick(View view) {
        /**判断牌局是否结束*/
        if (tableView.isRoundFinished()) {
            AppUtils.showShortToast(tableView, R.string.championship_table_sitdown_toast);
            return;
        }
        /**获取座位号，判断座位是否有效*/
        Object obj = view.getTag();
        // If only one of gameTable and gameState is null, the seat is still parsed but the check
        // below does nothing.
        if (obj == null || (tableView.gameTable == null && tableView.gameState == null)) {
            return;
        }
        // The tag's text must be a number from -128 to 127, e.g. "3"; any other text makes
        // parseByte throw NumberFormatException.
        byte seat = Byte.parseByte(obj.toString());
        /**判断座位是否有效，用户是否可以入座*/
        if (tableView.gameTable != null && tableView.gameState != null) {
            // A gameState price below the table's getPotTotal blocks the seat.
            if (tableView.gameState.getPrice() < tableView.gameTable.getPotTotal())
                {
                AppUtils.showDefaultToast(tableView, tableView.getString(R.string.money_less_than_buy));
                SdkManager.getServiceStore().requestFreeChips();
            } else {
                tableView.showBuyinDialog(seat);
            }
		}
	}
}
