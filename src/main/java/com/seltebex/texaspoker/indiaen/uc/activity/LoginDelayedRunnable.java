/*
 * Calls onLoginSuccess with the packet held by a copied message, once LoginHandler's 100 ms delay
 * has passed.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Message;

class LoginDelayedRunnable implements Runnable {

    final LoginHandler handler;

    private final Message message;

    LoginDelayedRunnable(LoginHandler userHandler, Message msg) {
        handler = userHandler;
        message = msg;
    }

    @Override
    public void run() {
        handler.loginView.onLoginSuccess(message.obj);
    }
}
