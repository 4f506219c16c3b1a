/*
 * Toggle handler that drives TableViewHD's music service: checking the button clears voiceCloseBox
 * and unbinds the service, and unchecking it binds the service again.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener 
{
    final TableViewHD tableView;
    
    CheckedChangeListener2(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {           
        // While voiceCloseBox is null nothing is bound or unbound, but the button's own state is
        // still set below.
        if (tableView.voiceCloseBox != null && isChecked)
        {
            tableView.voiceCloseBox.setChecked(false);
            tableView.unbindMusicService();
        }
        else if (tableView.voiceCloseBox != null && !isChecked)
        {
            tableView.bindMusicService();
        }
        buttonView.setChecked(isChecked);
    }
}
