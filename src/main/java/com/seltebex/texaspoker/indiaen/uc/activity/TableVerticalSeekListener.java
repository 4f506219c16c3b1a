/*
 * VerticalSeekListener for the table whose start and stop callbacks are both empty, so attaching
 * it adds no behavior when a vertical drag begins or ends.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekListener;

class TableVerticalSeekListener implements VerticalSeekListener {
    final TableView tableView;

    TableVerticalSeekListener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void onSeekStart(VerticalSeekBar verticalseekbar) {
    }

    public void onSeekStop(VerticalSeekBar verticalseekbar) {
    }
}
