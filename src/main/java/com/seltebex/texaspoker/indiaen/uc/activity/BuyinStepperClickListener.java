/*
 * Moves a seek bar, carried in the clicked button's tag, one step down or up. The minus button
 * stops at 0 and the plus button stops at the table's maximum buy-in.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;

class BuyinStepperClickListener implements View.OnClickListener 
{
    final TableViewHD tableView;
    
    BuyinStepperClickListener(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    @Override
    public void onClick(View view)
    {
        // Any other button id leaves newProgress at 0, so the bar is reset to its start.
        int newProgress = 0;
        final DefinedSeekBar bar = (DefinedSeekBar) view.getTag();
        int progress = bar.getProgress();
        switch (view.getId())
        {
        case R.id.table_buyin_dlg_sb_minus_btn:
            progress -= 1;
            // Minus from progress 0 gives -1, which fails this test and leaves newProgress at 0.
            if (progress >= 0)
            {
                newProgress = progress;
            }
            break;
        case R.id.table_buyin_dlg_sb_add_btn:
            newProgress = progress + 1;
            // The cap uses maxBuyin cut to int: with maxBuyin 50, progress 49 steps to 50, and 50
            // stays at 50.
            if (newProgress > (int) tableView.maxBuyin)
            {
                newProgress = (int) tableView.maxBuyin;
            }
            break;
        default:
            break;
        }
        
        bar.setProgress(newProgress);
        
    }
    
}
