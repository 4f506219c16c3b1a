/*
 * Reacts to a check box toggle by binding or unbinding the music service. When checked,
 * closeVoiceCb is cleared and the music service unbound; when unchecked, it is bound again.
 * Nothing is bound or unbound while closeVoiceCb is null.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

class TableCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TableView tableView;

    TableCheckedChangeListener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (tableView.closeVoiceCb != null && (flag == true)) {
            tableView.closeVoiceCb.setChecked(false);
            tableView.unbindMusicService();
        } else if (tableView.closeVoiceCb != null && flag == false) {
            tableView.bindMusicService();
        }
        // The toggled button is set to the reported state at the end, whatever branch ran.
        compoundbutton.setChecked(flag);
    }
}
