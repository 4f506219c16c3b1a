package com.seltebex.texaspoker.indiaen.uc.activity;

import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {

    final LoginView loginView;

    FacebookSessionCallback(LoginView main) {
        loginView = main;
    }

    public void call(Session session, SessionState state, Exception exception) {
        // Continues login once the session has opened or failed, while sessionOpened is false.
        // An opened session sets it to true, so later callbacks don't log in again.
        if (!loginView.sessionOpened && state != SessionState.OPENING) {
            loginView.continueFacebookLogin();
            loginView.sessionOpened = session.isOpened();
        }
    }
}
