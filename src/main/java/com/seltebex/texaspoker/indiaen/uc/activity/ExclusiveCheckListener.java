/*
 * Check-change listener for one auto-bet checkbox. It unchecks autoBetCheck1 and autoBetCheck3,
 * keeps the clicked box at the reported state and stores that state in infoShown.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TableView tableView;

    ExclusiveCheckListener(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both other boxes must be non-null; if either is null, neither is cleared.
        if (!(this.tableView.autoBetCheck1 == null || this.tableView.autoBetCheck3 == null)) {
            this.tableView.autoBetCheck1.setChecked(false);
            this.tableView.autoBetCheck3.setChecked(false);
        }
        compoundButton.setChecked(isChecked);
        this.tableView.infoShown = isChecked;
    }
}
