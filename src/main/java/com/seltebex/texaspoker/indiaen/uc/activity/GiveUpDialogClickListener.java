/*
 * Routes clicks from two championship dialogs. In the game-over dialog, going back to the hall
 * also calls stopSync. In the give-up dialog, confirming calls toggleSyncState. Every case
 * dismisses its dialog first, and the continue, cancel and close buttons only dismiss.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class GiveUpDialogClickListener implements View.OnClickListener {
    final TableViewHD tableView;
    GiveUpDialogClickListener(TableViewHD tablehd)
    {
        tableView = tablehd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.championship_gameover_back_hall:// 比赛结束后返回大厅
            tableView.dismissDialog(tableView.championshipDialog);
            tableView.stopSync();
            break;

        case R.id.championship_gameover_continue_look:// 比赛结束后继续观看
            tableView.dismissDialog(tableView.championshipDialog);
            break;

        case R.id.championship_giveup_sure:    // 确定放弃
            tableView.dismissDialog(tableView.giveUpDialog);
            tableView.toggleSyncState();
            break;

        case R.id.championship_giveup_cancel:    // 取消放弃
        case R.id.championship_giveup_close_btn:
            tableView.dismissDialog(tableView.giveUpDialog);
            break;
        }
    }
}
