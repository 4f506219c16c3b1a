/*
 * Completion callback of a Facebook web dialog for TableViewHD: a toast confirms the invite only
 * when the result carries a request id, and every other outcome is only logged.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class InviteCompleteListener2 implements WebDialog.OnCompleteListener {
    final TableViewHD owner;

    InviteCompleteListener2(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        // A FacebookOperationCanceledException is logged as a cancel; any other error is logged as
        // a network error.
        if (error != null) {
            if (error instanceof FacebookOperationCanceledException) {
                AppUtils.logDebug("TableViewHD", "Request cancelled");
            } else {
                AppUtils.logDebug("TableViewHD", "Network Error");
            }
        } else {
            final String requestId = values.getString("request");
            // A result without a request id is logged as a cancel and shows no toast.
            if (requestId != null) {
                AppUtils.showShortToast(owner, R.string.facebook_invite_success);
            } else {
                AppUtils.logDebug("TableViewHD", "Request cancelled");
            }
        }
    }
}
