/*
 * Handles the two buttons of the buy-in dialog. Start sets the own player's table coins to the
 * chosen buy-in and sends the buy-in request with the player's state and a waiting flag. It then
 * replaces the buy-in dialog with the table dialog. Close only dismisses the dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class BuyinDialogClickListener implements View.OnClickListener 
{
    final TableViewHD tableView;
    
    BuyinDialogClickListener(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.table_buyin_dlg_start_btn:
            // With no own player the start click does nothing, and the buy-in dialog stays open.
            if (tableView.selfPlayer != null)
            {
                tableView.selfPlayer.setTableCoins(tableView.buyinAmount);
                final byte isWaiting = (byte) (tableView.isMyTurnHint ? 1 : 0);
                SdkManager.getServiceStore()
                        .sendBuyin(tableView.selfPlayer.getState(), tableView.buyinAmount, isWaiting);
                tableView.buyinDialog.dismiss(); // 隐藏带入筹码对话框;
                tableView.showTableDialog();
            }
            break;
        case R.id.table_buyin_dialog_close:
            tableView.buyinDialog.dismiss();
            break;
        }
        
    }
    
}
