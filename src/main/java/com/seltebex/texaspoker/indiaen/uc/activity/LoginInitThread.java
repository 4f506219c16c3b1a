/*
 * Loads the extended user info and then the messages through GatewayApi on its own thread, keeping
 * both calls off the UI thread.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class LoginInitThread extends Thread {

    final LoginView loginView;

    LoginInitThread(LoginView main) {
        loginView = main;
    }

    @Override
    public void run() {
        GatewayApi.loadUserInfoEx();
        GatewayApi.fetchMessages();
    }
}
