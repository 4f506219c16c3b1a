/*
 * Shows the LoginView login buttons again when a dialog is cancelled, for example by the back key.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {

    final LoginView loginView;

    LoginCancelListener(LoginView main) {
        loginView = main;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        loginView.setButtonsVisible(true);
    }
}
