/*
 * Routes clicks from two SettingsView dialogs, the chips dialog and the change-login dialog. Close
 * and cancel buttons only dismiss the matching dialog. Confirming the chips dialog starts a
 * background merge keyed by a device identifier when the user is not a tourist, and otherwise
 * opens the change-login dialog. The listener keeps no state of its own and works only on the
 * dialogs and flags of the SettingsView it was built with.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class SettingsClickListener implements View.OnClickListener {
    final SettingsView settingsView;

    SettingsClickListener(SettingsView settingsview) {
        super();
        this.settingsView = settingsview;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.devolve_chips_dialog_close:
                settingsView.chipsDialog.dismiss();
                break;

            case R.id.devolve_chips_cancel:
                settingsView.chipsDialog.dismiss();
                break;

            case R.id.devolve_chips_sure:
                if (!settingsView.isTourist) {
                    // 添加android前缀
                    String id = SdkManager.getDeviceId3(settingsView);
                    // The prefix is added before the empty check, so a null id first gives
                    // "androidnull", and the fallback below then replaces it.
                    String deviceId = "android" + id;
                    // Fallback order is the Wi-Fi MAC address with colons turned into dashes, e.g.
                    // 00:11:22 becomes android00-11-22, and then the current time in milliseconds
                    // when no MAC is reported.
                    if (id == null || "".equals(id)) {
						WifiManager wifiManager = (WifiManager) settingsView
								.getSystemService(settingsView.WIFI_SERVICE);
						WifiInfo info = wifiManager.getConnectionInfo();
						String macAddress = info.getMacAddress();
                        AppUtils.logDebug("SettingsView",
								"02============mac:" + macAddress);
                        if (macAddress != null){
							deviceId = "android"
									+ macAddress.replace(':', '-');
						}else{
							long t = System.currentTimeMillis();
							deviceId = "android" + t;
						}
					}
                    // The dialog is dismissed only after the background work has been handed off.
                    settingsView.runInBackground(deviceId);
					settingsView.chipsDialog.dismiss();
				} else {
                    // Tourists are not merged here; they are sent to the change-login dialog
                    // instead.
                    settingsView.showChangeLoginDialog();
				}
				break;

            case R.id.devolve_change_login_dialog_close:
                settingsView.changeLoginDialog.dismiss();
				break;

            case R.id.cancel:
                settingsView.changeLoginDialog.dismiss();
				break;
				
            case R.id.sure:
                settingsView.changeLogin();
				break;

			default:
				break;
		}
            }
}
