/*
 * Check-change listener for one auto-bet checkbox. It shows the chat text, unchecks autoBetCheck2
 * and autoBetCheck3, and records the new state in isRoundTwo.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TableView tableView;

    CheckedChangeListener(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.tableView.chatText.setVisibility(View.VISIBLE);
        // The other boxes are cleared only when both exist; if either is null, neither is touched.
        if (!(this.tableView.autoBetCheck2 == null || this.tableView.autoBetCheck3 == null)) {
            this.tableView.autoBetCheck2.setChecked(false);
            this.tableView.autoBetCheck3.setChecked(false);
        }
        this.tableView.isRoundTwo = isChecked;
        compoundButton.setChecked(isChecked);
    }
}
