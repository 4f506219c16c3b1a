/*
 * Opens the raise panel for the player whose turn it is. It reads the lower raise limit and an
 * upper value from the turn, sizes the raise seek bar to their difference and stores the starting
 * bet in betAmount. It then shows the panel and turns allInText into a confirm button. A TipWindow
 * shows the bet near the slider position, and ActionClickListener reads the same betAmount field
 * when it sends an action.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.TipWindow;

/**
 * 加注按钮监听器
 */
class RaiseSliderClickListener implements View.OnClickListener 
{
    /**
     * 屏幕控制类
     */
    final TableViewHD tableView;
    
    RaiseSliderClickListener(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    /**
     * 按钮单击事件
     * 
     * 显示加注栏并重新设置加注范围
     */
    @Override
    public void onClick(View view)
    {
        int progress = 0;
        // Cleared first so the tip window below is shown; ActionClickListener sets it back to true
        // after it sends an action.
        tableView.seekBarNeedsReset = false;
        if (tableView.gameTable != null)
        {
            tableView.currentPlayer = tableView.gameTable.getTurn();
            if (tableView.currentPlayer != null && tableView.allInLabel != null)
            {
                // Without a raise seek bar the panel is not opened at all.
                if (tableView.raiseSeekBar == null)
                    return;
                else
                    tableView.raiseSeekBar.setOnSeekBarChangeListener(tableView.seekBarListener);
                
                tableView.allInLabel.setVisibility(View.INVISIBLE);
                int minimum = tableView.currentPlayer.getMaxTime(); // 获取加注下限和上限
                // threshold is the slider range, getCountdown() minus getMaxTime(): for example
                // 500 - 100 gives 400 steps, and the bet is the minimum plus the progress.
                int threshold = tableView.currentPlayer.getCountdown()
                        - minimum;
                
                tableView.raiseSeekBar.setMax(threshold);
                // A range of 0 or 1 shows the all-in label and puts the slider at its end. With
                // minimum 100, range 1 gives a bet of 101 and range 0 gives 100.
                if (threshold == 1 || threshold == 0)
                {
                    tableView.allInLabel.setVisibility(View.VISIBLE);
                    progress = threshold;
                }
                else
                {
                    tableView.allInLabel.setVisibility(View.INVISIBLE);
                }
                tableView.raiseSeekBar.setProgress(progress);
                tableView.betAmount = minimum + progress; // 获取加注金额
                
                /**
                 * 显示加注视图
                 */
                tableView.showView(tableView.raisePopupView);
                
                tableView.allInText.setText(tableView.getString(R.string.sure));
                tableView.allInText.setOnClickListener(tableView.clickListener);
                
                /**
                 * 显示加注金额TipWindow
                 */
                if (!tableView.seekBarNeedsReset)
                {
                    if (tableView.effectPlayer == null)
                    {
                        tableView.effectPlayer = new TipWindow(tableView);
                    }
                    tableView.effectPlayer.setMessage(CommonResources.getInstance().formatSize(tableView.betAmount));
                    //参数为tipWindow在屏幕中的x坐标和y坐标，y坐标按加注进度手动计算
                    int tipWindowX = tableView.resources.getDimensionPixelSize(R.dimen.layx90);
                    
                    // A range of 0 would divide by zero below, so the tip goes to the fixed layy50
                    // height instead.
                    if(threshold == 0)
                    	tableView.effectPlayer.show(tipWindowX, 
                    			tableView.resources.getDimensionPixelSize(R.dimen.layy50));
                    else
                    {
                        // y maps progress over the layy350 span plus the layy50 and layy30
                        // offsets. If those were 350, 50 and 30 px, progress 1 of range 1 gives
                        // 430 px. In every other case progress is 0 here, so y is just the two
                        // offsets.
                        int y = progress * tableView.resources.getDimensionPixelSize(R.dimen.layy350) / threshold
                                + tableView.resources.getDimensionPixelSize(R.dimen.layy50) 
                                + tableView.resources.getDimensionPixelSize(R.dimen.layy30);
                    	tableView.effectPlayer.show(tipWindowX, y);
                    }
                    		
                    tableView.effectPlayer.refresh();
                }
            }
        }
    }
}
