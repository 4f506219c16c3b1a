/*
 * Receives start and stop events from a DefinedSeekBar for the table view. Both callbacks have
 * empty bodies, so attaching it takes no action on either event.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;

class DefinedSeekBarHandler implements SeekBarListener 
{
    final TableViewHD tableView;
    
    DefinedSeekBarHandler(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    @Override
    public void onSeekBarStart(DefinedSeekBar seekBar)
    {
    }
    
    @Override
    public void onSeekBarStop(DefinedSeekBar seekBar)
    {
    }
    
}
