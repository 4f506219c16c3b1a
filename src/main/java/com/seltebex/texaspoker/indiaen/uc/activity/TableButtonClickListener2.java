/*
 * Routes clicks on the table's main buttons by view id to table view actions: leaving, standing
 * up, the slot machine, the card type dialog, quick raise amounts, chat and the online reward. A
 * button and its text label share a case, so either one runs the same action. Ids not listed do
 * nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

/**
 * 按钮单击事件监听器(new)
 */
class TableButtonClickListener2 implements View.OnClickListener
{
    final TableViewHD tableView;
    
    TableButtonClickListener2(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    @Override
    public void onClick(final View view)
    {
        switch (view.getId())// 按钮ID
        {
        /**
         * 返回按钮
         */
        case R.id.table_back_btn:
            // 首先停止接收服务器消息
            SdkManager.getServiceStore().setHandler(null);
            // During a round with the prop item selected, a rankRange of 0 or less opens the
            // give-up dialog; in every other round case toggleSyncState() runs directly.
            if (tableView.isRoundOver())
            {
                if (SdkManager.getDataStore().getPropItem().isSelected())
                {
                    if (tableView.rankRange <= 0)
                        tableView.showGiveUpDialog();
                    else
                        tableView.toggleSyncState();
                }
                else
                {
                    tableView.toggleSyncState();
                }
            }
            else
            {
                // Outside a round, a selected prop item leads to the go-to-hall dialog; otherwise
                // toggleSyncState() runs directly.
                if (SdkManager.getDataStore().getPropItem().isSelected())
                    tableView.showGotoHallDialog();
                else
                    tableView.toggleSyncState();
            }
            break;
        
        /**
         * 站起按钮
         */
        case R.id.table_standup_btn:
            if (tableView.isRoundOver())
                AppUtils.showShortToast(tableView, R.string.championship_table_standup_toast);
            else
                tableView.showStandUpDialog();
            break;
        
        /**
         * 工具按钮
         */
        case R.id.table_slot_btn:
            tableView.showSlotMachine();
            break;
        
        /**
         * 牌力按钮
         */
        case R.id.table_cardtype_btn:
        case R.id.table_pokerstyle_number_tv:
        	
            tableView.showCardTypeDialog();
            break;
        
        /**
         * 快速加注 1
         */
        case R.id.quick_add_chip_btn_1:
        case R.id.quick_add_chip_tv_1:
        	// Quick raise buttons set seekOffset to tableSeatCount times 1, 5, 20 or 50 before
        	// initRaiseSlider() runs; for example, 9 seats with the 20 button give 180.
        	tableView.seekOffset = tableView.tableSeatCount;
            tableView.initRaiseSlider();
            break;
            
        /**
         * 快速加注 5
         */
        case R.id.quick_add_chip_btn_5:
        case R.id.quick_add_chip_tv_5:
        	tableView.seekOffset = tableView.tableSeatCount * 5;
            tableView.initRaiseSlider();
            break;
            
        /**
         * 快速加注 20
         */
        case R.id.quick_add_chip_btn_20:
        case R.id.quick_add_chip_tv_20:
        	tableView.seekOffset = tableView.tableSeatCount * 20;
            tableView.initRaiseSlider();
            break;
           
        /**
         * 快速加注 50
         */
        case R.id.quick_add_chip_btn_50:
        case R.id.quick_add_chip_tv_50:
        	tableView.seekOffset = tableView.tableSeatCount * 50;
            tableView.initRaiseSlider();
            break;
        
        /**
         * 聊天按钮
         */
        case R.id.table_chat:
            tableView.showChatDialog();
            break;
            
        case R.id.table_online_reward_btn:
        	tableView.disableHallButton();
        	break;
        default:
            break;
        }
        
    }
    
}
