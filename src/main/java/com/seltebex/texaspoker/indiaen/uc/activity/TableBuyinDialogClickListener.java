/*
 * Handles the buy-in dialog. Close dismisses it. Start stores the chosen startValue as table
 * coins, sends a buy-in with the game state, that amount and an auto-rebuy flag, then replaces the
 * dialog with a progress dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class TableBuyinDialogClickListener implements View.OnClickListener {
    final TableView tableView;

    TableBuyinDialogClickListener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.table_buyin_dialog_close:
                tableView.dialog2.dismiss();
                break;

            case R.id.table_buyin_dlg_start_btn:
                // Without gameState the start button does nothing and the dialog stays open.
                if (tableView.gameState != null) {
                    tableView.gameState.setTableCoins(tableView.startValue);
                    // The nonConfirm flag becomes the auto-rebuy byte: true sends 1, false sends
                    // 0.
                    byte autoReBuy = tableView.nonConfirm ? (byte) 1 : 0;
                    SdkManager.getServiceStore().sendBuyin(tableView.gameState.getState(), tableView.startValue, autoReBuy);
                    tableView.dialog2.dismiss();
                    tableView.showProgressDialog();
                }
                break;

            default:
                break;
        }
    }
}
