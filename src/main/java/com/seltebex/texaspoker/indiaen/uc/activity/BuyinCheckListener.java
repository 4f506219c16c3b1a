/*
 * Check-change listener that copies the buy-in dialog checkbox state into tableView.nonConfirm.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

import com.seltebex.texaspoker.indiaen.uc.R;

class BuyinCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TableView tableView;

    BuyinCheckListener(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Events from any other button are ignored, so nonConfirm follows only this checkbox.
        if (compoundButton.getId() == R.id.table_buyin_dialog_checkbox) {
            this.tableView.nonConfirm = isChecked;
        }
    }
}
