/*
 * Handles login results that arrive as the Bundle fields returnNo and returnMsg. A "-2" reply
 * shows its message in a choice dialog, a "0" reply schedules sendDeviceInfo unless an update is
 * required, and what 11 reports a failed login.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;

class LoginResultHandler extends Handler {

    final LoginView loginView;

    LoginResultHandler(LoginView main) {
        loginView = main;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 10:
            Bundle bundle = msg.getData();
            String returnNo = bundle.getString("returnNo");
            String returnMsg = bundle.getString("returnMsg");
            if (returnNo.equals("-2")) {
                loginView.dismissLoadingDialog3();
                // The dialog is created once and reused for later replies.
                if (loginView.cutConnectDialog == null) {
                    loginView.cutConnectDialog = new DialogHelper(
                            loginView);
                }
                loginView.cutConnectDialog.showChoice(returnMsg, false, null,
                        null);
                return;
            }
            if (returnNo.equals("0")) {
                if (!loginView.isUpdateRequired()) {
                    Handler nHandler = new Handler();
                    // sendDeviceInfo runs 100 ms later, through LoginRetryRunnable, on this
                    // handler's thread; other returnNo values do nothing.
                    nHandler.postDelayed(new LoginRetryRunnable(this), 100);
                }
            }
            break;

        case 11:
            loginView.dismissLoadingDialog3();
            loginView.onLoginFailed(0);
            break;
        }
    }
}// end of loginResultHandler
