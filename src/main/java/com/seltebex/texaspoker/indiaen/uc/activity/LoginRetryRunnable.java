/*
 * Calls sendDeviceInfo on the LoginView, reached through the handler that posted it.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class LoginRetryRunnable implements Runnable {

    final LoginResultHandler handler;

    LoginRetryRunnable(LoginResultHandler resultHandler) {
        handler = resultHandler;
    }

    @Override
    public void run() {
        handler.loginView.sendDeviceInfo();
    }
}
