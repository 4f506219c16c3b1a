/*
 * Completion callback for the Facebook invite web dialog. Errors are only logged, with a user
 * cancel kept apart from other failures. A result bundle carrying a request value shows a success
 * toast.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class InviteCompleteListener implements WebDialog.OnCompleteListener {
    final TableView tableView;

    InviteCompleteListener(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onComplete(Bundle bundle, FacebookException error) {
        if (error != null) {
            if (error instanceof FacebookOperationCanceledException) {
                AppUtils.logDebug("TableView", "Request cancelled");
            } else {
                AppUtils.logDebug("TableView", "Network Error");
            }
        } else if (bundle.getString("request") != null) {
            AppUtils.showShortToast(this.tableView, R.string.facebook_invite_success);
        } else {
            AppUtils.logDebug("TableView", "Request cancelled");
        }
    }
}
