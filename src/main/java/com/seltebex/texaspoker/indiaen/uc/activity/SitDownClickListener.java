/*
 * Handles taps on a seat. While isRoundOver() is true it only shows a toast. Otherwise it reads
 * the seat id from the view tag and opens the buy-in dialog for that seat. If the player's
 * getPrice() is below the table's getPotTotal(), it instead shows a low-money toast and requests
 * free chips.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

/**
 * 对座位按钮添加点击监听
 */
class SitDownClickListener implements View.OnClickListener 
{
    /**
     * 屏幕控制类
     */
    final TableViewHD tableView;
    
    SitDownClickListener(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    /**
     * 单击事件
     */
    @Override
    public void onClick(final View view)
    {
        if (tableView.isRoundOver())
        {
            //比赛局中无法坐下
            AppUtils.showShortToast(tableView, R.string.championship_table_sitdown_toast);
        }
        else
        {
            final Object tag = view.getTag();
            if (tag == null)
            {
                return;
            }
            
            // With only one of gameTable and selfPlayer set, the tag is still parsed but nothing
            // is shown.
            if (tableView.gameTable == null && tableView.selfPlayer == null)
            {
                return;
            }
            
            // The tag text must be a whole number from -128 to 127, or parseByte throws.
            final byte seatId = Byte.parseByte(tag.toString());
            if (tableView.gameTable != null && tableView.selfPlayer != null)
            {
                if (tableView.selfPlayer.getPrice() < tableView.gameTable.getPotTotal()) // 判断用户可带入，还是直接充值
                {
                    AppUtils.showDefaultToast(tableView, tableView.getString(R.string.money_less_than_buy));
                    SdkManager.getServiceStore().requestFreeChips();
                }
                else
                {
                    tableView.showBuyinDialog(seatId);
                }
            }
        }
    }
    
}
