/*
 * Sends one table action per click through the service store after resetting the action UI. The
 * action code depends on the stored bet amount and on the current turn's action type. Afterwards
 * the raise seek bar is flagged for reset and set back to zero.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

/**
 * 操作监听器
 * 
 */
class ActionClickListener implements View.OnClickListener 
{
    final TableViewHD tableView;
    
    ActionClickListener(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    /**
     * 发送加注、让牌或跟注操作
     */
    @Override
    public void onClick(View view)
    {
        tableView.updateActionButtons(2, 2, 2, 2, 2, 2);
        tableView.uncheckAllActions(); // 重置操作
        tableView.hideRaiseSlider(); // 隐藏加注界面
        tableView.chatText.setVisibility(View.VISIBLE); //显示聊天输入框
        // A positive bet always wins over the turn check; with betAmount at zero, only the turn's
        // action type chooses between code 1 and code 3.
        if (tableView.betAmount > 0)
        {
            SdkManager.getServiceStore().sendAction((byte) 4, tableView.betAmount);
        }
        else if (tableView.gameTable.getTurn().getActionType() != 1)
        {
            SdkManager.getServiceStore().sendAction((byte) 1, 0);
        }
        else
        {
            SdkManager.getServiceStore().sendAction((byte) 3, 0);
        }
        
        tableView.seekBarNeedsReset = true;
        tableView.raiseSeekBar.setProgress(0);
    }
    
}
