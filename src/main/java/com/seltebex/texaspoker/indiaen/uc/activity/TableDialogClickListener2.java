/*
 * Handles the buttons of the stand-up, go-to-hall and championship-rule dialogs on the table.
 * Confirming stand-up sets canAct and clears isMyTurnHint before handleSitClick runs. Confirming
 * go-to-hall calls toggleSyncState, and the cancel and close buttons only dismiss their dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

/**
 * 按纽有关的回调函数
 */
class TableDialogClickListener2 implements View.OnClickListener
{
    final TableViewHD tableView;
    TableDialogClickListener2(TableViewHD tablehd)
    {
        tableView = tablehd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.table_standup_sure://站起
                tableView.dismissDialog(tableView.standUpDialog);
                tableView.canAct = true;
                tableView.isMyTurnHint = false;
                // 处理站起按纽
                tableView.handleSitClick();
                break;

            case R.id.table_standup_cancel:
            case R.id.table_standup_dialog_close:
                tableView.dismissDialog(tableView.standUpDialog);
                break;

            case R.id.table_gotohall_sure : // 返回大厅
                // This confirm uses the same toggleSyncState call as the confirm button of the
                // give-up dialog.
                tableView.dismissDialog(tableView.gotoHallDialog);
                tableView.toggleSyncState();
                break;

            case R.id.table_gotohall_cancel:
            case R.id.table_gotohall_dialog_close:
                tableView.dismissDialog(tableView.gotoHallDialog);
                break;

            case R.id.championship_rule_dialog_close:// 比赛规则 close
                tableView.dismissDialog(tableView.secondaryDialog);
                break;
            // The invite button, like the close button of the rule dialog, only dismisses
            // secondaryDialog here.
            case R.id.table_facebook_invite_btn:
                tableView.dismissDialog(tableView.secondaryDialog);
                break;
        }
    }
}
