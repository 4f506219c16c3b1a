package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

/**
 * OK of LoginView's forced-update dialog: opens the store page like OkClickListener and closes the
 * login screen, since this version may not log in.
 */
class VersionUpdateListener extends OkClickListener {
    final LoginView loginView;

    VersionUpdateListener(LoginView main) {
        super(main);
        loginView = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        loginView.finish();
    }
}
