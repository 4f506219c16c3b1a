package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class BroadcastDialogClickListener implements View.OnClickListener {
    final TableViewHD tableView;
    BroadcastDialogClickListener(TableViewHD tablehd)
    {
        tableView = tablehd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.championship_boroadcast_enter_room_wait:    // 暂不进入房间
        // Waiting and closing both just dismiss the broadcast dialog.
        case R.id.championship_boardcast_close_btn:
            tableView.dismissDialog(tableView.championshipDialog2);
            break;

        case R.id.championship_boroadcast_enter_room_enter:    // 确定进入房间
            tableView.dismissDialog(tableView.championshipDialog2);
            tableView.showTableDialog();
            // This flag makes the next 16416 room packet call handleTurnStart instead of
            // onExitMessage. It is set after the table dialog is shown and before the SDK call.
            tableView.secondaryFlag = true;
            SdkManager.getServiceStore().toggle();
            break;
        }
    }
}
