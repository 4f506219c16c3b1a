/*
 * Dismisses the HallView reward dialog only while it is showing, then clears the field so a later
 * click does nothing and a new dialog can be created.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class ClosePopupListener implements View.OnClickListener {

    final HallView hallView;

    ClosePopupListener(HallView main) {
        hallView = main;
    }

    public void onClick(View v) {
        if (hallView.rewardDialog != null
                && hallView.rewardDialog.isShowing()) {
            hallView.rewardDialog.dismiss();
            hallView.rewardDialog = null;
        }
    }
}
