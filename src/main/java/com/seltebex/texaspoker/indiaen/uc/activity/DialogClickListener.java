package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

/**
 * Buttons of LoginView's network dialog: confirm opens the system network settings; every button
 * closes the dialog.
 */
class DialogClickListener implements View.OnClickListener {
    final LoginView loginView;

    DialogClickListener(LoginView main) {
        loginView = main;
    }

    @Override
    public void onClick(View v) {
        if (loginView.networkDialog != null && loginView.networkDialog.isShowing()) {
            loginView.networkDialog.dismiss();
        }
        if (v.getId() == R.id.table_gotohall_sure) {
            loginView.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
