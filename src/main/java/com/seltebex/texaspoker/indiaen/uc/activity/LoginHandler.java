/*
 * Runs on the thread that created it and turns login messages into LoginView actions. When what is
 * 1, the message carries a server packet whose type is in arg1; other what values are local
 * signals for dialogs and Facebook. After logging out, both login results start the connection
 * thread, a secondary task and a props-config request. One of them then opens the table, and the
 * other delivers onLoginSuccess a little later.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class LoginHandler extends Handler {

    final LoginView loginView;
    LoginHandler(LoginView main) {
        loginView = main;
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            switch (msg.arg1) {
            case 16384:
                loginView.dismissLoadingDialog3();
                // The error code is the byte stored under key 1 of the packet.
                int errcode = ((PacketReader) msg.obj)
                        .getByte(Byte.valueOf((byte) 1));
                switch (errcode) {
                case 7:
                    // Retry the login a limited number of times
                    loginView.retryCount++;
                    // LoginClickListener resets retryCount to 0. With repeated code 7 replies, the
                    // login is therefore retried on counts 1, 2 and 3, and the fourth reply stops
                    // the retries.
                    if (loginView.retryCount <= 3) {
                        // With isHdScreen set, the Facebook session is closed and the retry goes
                        // through visitor login; otherwise Facebook login is tried again.
                        if (SplashView.isHdScreen) {
                            loginView.closeFacebookSession();
                            loginView.onVisitorLogin();
                        } else {
                            loginView.onFacebookLogin();
                        }
                    }
                    break;

                default:
                    break;
                }
                break;
            case 16423:
                // The exact-class check skips null and any other packet type, subclasses included.
                if (msg.obj != null
                        && msg.obj.getClass() == PacketReader.class) {
                    loginView.onConnectionChanged((PacketReader) msg.obj);
                }
                break;

            case 16523:
                loginView.showCutConnectDialog();
                break;
            case 24577:
                loginView.onLoginSuccess(msg.obj);
                break;
            case 24580:
                loginView.dismissLoadingDialog3();
                loginView.setButtonsVisible(false);
                Handler handler = new Handler();
                // Message.obtain(msg) copies the message because msg is recycled after
                // handleMessage returns. The delayed post lets logout, the connect thread and the
                // requests below start before onLoginSuccess runs.
                handler.postDelayed(new LoginDelayedRunnable(this, Message.obtain(msg)), 100);
                loginView.logout();
                loginView.startConnectThread();
                CommonResources.getInstance().startSecondaryTask();
                AppUtils.requestWithHandler(null,
                        AssetUrls.propsConfigUrl, 0);
                break;
            case 24581:
                loginView.dismissLoadingDialog3();
                loginView.setButtonsVisible(false);
                // Same steps as 24580, except that the rejoined table (its fields are in this
                // packet) opens at once, before logout.
                loginView.startTableActivity(msg.obj);
                loginView.logout();
                loginView.startConnectThread();
                CommonResources.getInstance().startSecondaryTask();
                AppUtils.requestWithHandler(null,
                        AssetUrls.propsConfigUrl, 0);
                break;
            }
        } else if (msg.what == 2) {
            loginView.dismissLoadingDialog3();
        } else if (msg.what == 3) {
            loginView.requestFacebookLogin();
            loginView.setButtonsVisible(false);
            loginView.savePreference(
                    "login_infos",
                    "login_mode",
                    "facebook");
        } else if (msg.what == 4) {
            loginView.resetLoginUi();
        } else if (msg.what == 5) {
            loginView.resetLoginUi();
        } else if (msg.what == 11) {
            loginView.dismissLoadingDialog3();
        }
    }
}// end of loginHandler
