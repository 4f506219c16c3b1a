/*
 * Receives start and stop events from a VerticalSeekBar for the table view. Both callbacks have
 * empty bodies, so it takes no action on either event.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekListener;

class VerticalSeekBarHandler implements VerticalSeekListener 
{
    final TableViewHD tableView;
    
    VerticalSeekBarHandler(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    @Override
    public void onSeekStop(VerticalSeekBar seekBar)
    {
    }
    
    @Override
    public void onSeekStart(VerticalSeekBar seekBar)
    {
    }
    
}
