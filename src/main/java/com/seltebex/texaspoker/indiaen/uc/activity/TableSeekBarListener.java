/*
 * Implements both SeekBarListener callbacks with empty bodies, so dragging a DefinedSeekBar that
 * uses this listener triggers no table action.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;

class TableSeekBarListener implements SeekBarListener {
    final TableViewHD tableView;
    TableSeekBarListener(TableViewHD tablehd)
    {
        tableView=tablehd;
    }

    @Override
    public void onSeekBarStart(DefinedSeekBar seek) {

    }

    @Override
    public void onSeekBarStop(DefinedSeekBar seek) {

    }
}
