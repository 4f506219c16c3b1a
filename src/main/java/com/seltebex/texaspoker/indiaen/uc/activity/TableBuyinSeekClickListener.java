/*
 * Moves the buy-in seek bar held in the clicked view's tag by one step, clamped between 0 and
 * maxStartValue; any other id resets it to 0.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;

class TableBuyinSeekClickListener implements View.OnClickListener {
    final TableView tableView;

    TableBuyinSeekClickListener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void onClick(View view) {
        // The plus and minus buttons must carry their DefinedSeekBar as the view tag; a missing or
        // different tag makes this line or the next throw.
        DefinedSeekBar sb = (DefinedSeekBar) view.getTag();
        int progress = sb.getProgress();
        switch (view.getId()) {
            case R.id.table_buyin_dlg_sb_add_btn:
                progress += 1;
                // maxStartValue is cast to int before the comparison, e.g. with 200, progress 200
                // plus one is held at 200.
                if (progress > (int)tableView.maxStartValue) {
                    progress = (int)tableView.maxStartValue;
                }
                break;
            case R.id.table_buyin_dlg_sb_minus_btn:
                progress -= 1;
                if (progress < 0){
                    progress = 0;
                }
                break;
            default:
                progress = 0;
                break;
        }
        sb.setProgress(progress);
    }
}
