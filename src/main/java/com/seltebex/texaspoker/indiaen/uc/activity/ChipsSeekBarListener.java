/*
 * Receives start and stop events from a DefinedSeekBar on the table screen and does nothing for
 * either, so no drag action is handled through this listener.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;

class ChipsSeekBarListener implements SeekBarListener{

	
	final TableView tableView;
	
	@Override
	public void onSeekBarStart(DefinedSeekBar bar) {
	}

	@Override
	public void onSeekBarStop(DefinedSeekBar bar) {
	}
	
	ChipsSeekBarListener(TableView tableView)
    {
    	this.tableView = tableView;
    }

}
