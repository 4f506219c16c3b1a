/*
 * SeekBarListener for the table whose start and stop callbacks are both empty, so attaching it
 * adds no behavior when a drag begins or ends.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;

class TableSeekListener implements SeekBarListener {
    final TableView tableView;

    TableSeekListener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void onSeekBarStart(DefinedSeekBar definedseekbar) {
    }

    public void onSeekBarStop(DefinedSeekBar definedseekbar) {
    }
}
