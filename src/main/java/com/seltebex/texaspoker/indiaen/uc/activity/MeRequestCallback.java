package com.seltebex.texaspoker.indiaen.uc.activity;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

/**
 * Receives the Facebook profile: keeps the user's Facebook id and goes on with the login. Without
 * a user the login screen is reset (message 4).
 */
class MeRequestCallback implements Request.GraphUserCallback {
    final LoginView loginView;

    MeRequestCallback(LoginView main) {
        loginView = main;
    }

    @Override
    public void onCompleted(GraphUser user, Response response) {
        Session session = Session.getActiveSession();
        if (user != null && session != null && session.isOpened()) {
            // sendLoginPacket creates the login model, so the id is stored after it.
            loginView.sendLoginPacket(session.getAccessToken());
            SdkManager.getDataStore().getLoginModel().setFacebookId(user.getId());
        } else {
            loginView.uiHandler.sendEmptyMessage(4);
        }
    }
}
