/*
 * Runnable that fetches a merge URL for the given key off the UI thread, stores it in
 * SettingsView.pendingUrl, and then posts message 0 to the UI handler.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class SettingsLoadTask implements Runnable {

    final SettingsView settingsView;
    private final String key;

    SettingsLoadTask(SettingsView settingsview,String key) {
        super();
        this.settingsView = settingsview;
        this.key=key;
    }

    public void run() {
        settingsView.pendingUrl = GatewayApi.mergeGuestAccountChips(key);
        // pendingUrl is set before the message is sent, so it is already assigned when the handler
        // runs.
        settingsView.uiHandler.sendEmptyMessage(0);
    }
}
