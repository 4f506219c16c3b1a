package com.seltebex.texaspoker.indiaen.uc.activity;

import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {

    final LoginView loginView;

    FacebookSessionCallback(LoginView main) {
        loginView = main;
    }

    public void call(Session session, SessionState state, Exception exception) {
        // Continues login on every callback, whatever the state, while sessionOpened is false.
        // This code never sets it to true.
        if (!loginView.sessionOpened) {
            loginView.continueFacebookLogin();
            loginView.sessionOpened = false;
        }
    }
}
