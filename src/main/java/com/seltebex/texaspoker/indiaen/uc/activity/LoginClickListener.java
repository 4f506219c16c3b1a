/*
 * Starts a Facebook or visitor login from the matching button when the network is available, and
 * otherwise opens the network settings dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class LoginClickListener implements View.OnClickListener {

    final LoginView loginView;

    LoginClickListener(LoginView main) {
        loginView = main;
    }

    public void onClick(View v) {
        boolean available = loginView.isNetworkAvailable(loginView);
        if (available) {
            switch (v.getId()) {
            case R.id.login_facebook_btn:
                // Clearing retryCount gives LoginHandler a fresh allowance of three retries for
                // error code 7.
                loginView.retryCount = 0;
                loginView.onFacebookLogin();
                // In both branches the new-device report is sent after the login call.
                loginView.reportNewDevice();
                break;
            case R.id.login_visitor_btn:
                loginView.retryCount = 0;
                loginView.onVisitorLogin();
                loginView.reportNewDevice();
                break;
            default:
                break;
            }
        } else {
            loginView.showNetworkSettingDialog();
            return;
        }
    }
}
