/*
 * Runs the login screen for visitor and Facebook sign-in. onCreate lays out the buttons, registers
 * uiHandler with the service store, restores or creates the active Facebook session and then
 * replays the login mode saved in the "login_infos" preferences. A visitor login posts a
 * device-derived uuid over HTTP; a Facebook login opens the session, fetches the profile through
 * MeRequestCallback and posts the fbid and token, with HTTP replies routed to serverHandler. The
 * token and device details are written into the shared FacebookLoginModel before sendLoginRequest,
 * and onLoginSuccess moves on to HallView once the room stage reaches 2 or 3.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.seltebex.texaspoker.indiaen.uc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginView extends BaseActivity {
	
	ImageView loginGif;
	Dialog networkDialog;
	AnimationDrawable gifAnimation;
	private Dialog loadingDialog;
	private ImageView facebookButton = null;
	private ImageView visitorButton = null;
	private LinearLayout loginButtons = null;
	com.seltebex.texaspoker.indiaen.uc.util.DialogHelper cutConnectDialog = null;
	/**
	 * True while a Facebook login started by onFacebookLogin is in progress; continueFacebookLogin
	 * reads it to decide whether an unopened session posts message 5, and registerNetworkListener
	 * clears it on every create and resume.
	 */
	private boolean loginPending = false;
	/**
	 * Shared by restoreSession, openForRead and openActiveSession, and attached in onStart and
	 * removed in onStop, so session changes are delivered only while the activity is started.
	 */
	private Session.StatusCallback sessionCallback = new FacebookSessionCallback(this) ;
	/**
	 * Set to zero before each login replayed by autoLogin.
	 */
	int retryCount = 0;
	/**
	 * Set when onFacebookLogin finds the session already open.
	 */
	boolean sessionOpened = false;
	/**
	 * Given to the service store by registerNetworkListener so socket-side messages for this
	 * screen arrive here; sendLoginPacket and continueFacebookLogin also post codes 3 and 5 to it.
	 */
	protected Handler uiHandler = new LoginHandler(this);

	/**
	 * Receives HTTP results: each postForm reports through an HttpReceiveHandler wrapping it, and
	 * the requests in logout report to it directly.
	 */
	public Handler serverHandler = new LoginResultHandler(this);
	View.OnClickListener loginClickListener = new LoginClickListener(this);
	private View.OnClickListener dialogClickListener = new DialogClickListener(this);
	
	/**
	 * Turns a map into form pairs for HttpRequester.postForm, one pair per entry in the map's
	 * iteration order; a null or empty map yields null rather than an empty list.
	 */
	private List<NameValuePair> buildParams(Map<String, String> paramsMap){
		if (paramsMap == null || paramsMap.size() == 0)
			return null;
         
        List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
 
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
        	requestParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
 
        return requestParams;
	}
	
	/**
	 * Dismisses only a dialog that exists and is still showing, so a null or already closed dialog
	 * is passed over.
	 */
	void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	/**
	 * Acts only when no session is active: it first tries to restore the one saved by
	 * onSaveInstanceState, else creates a new one, and makes it active so onFacebookLogin and
	 * onActivityResult can fetch it. A session that loaded a cached token (CREATED_TOKEN_LOADED)
	 * is opened at once without waiting for a button press.
	 */
	private void initFacebookSession(Bundle savedInstanceState) {
		Session session = Session.getActiveSession();
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(this, null, sessionCallback,
						savedInstanceState);
			}
			if (session == null) {
				session = new Session(this);
			}
			Session.setActiveSession(session);
			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				session.openForRead(new Session.OpenRequest(this)
						.setCallback(sessionCallback));
			}
		}
	}
	
	/**
	 * Hides the buttons and shows the spinner before the asynchronous /me request, whose result
	 * comes back through MeRequestCallback.
	 */
	private void fetchFacebookProfile(Session session) {
		// fetch facebook profile.
		setButtonsVisible(false);
		showLoadingDialog3();
		Request.executeMeRequestAsync(session, new MeRequestCallback(this));
	}
	
	/**
	 * Creates the shared login model if absent, then stores the token with its byte length in the
	 * platform default charset cast to short, so a token over 32767 bytes wraps to a negative
	 * length. Posting message 3 hands control back to uiHandler once the model holds the token.
	 */
	void sendLoginPacket(String token) {
		com.seltebex.texaspoker.indiaen.uc.bean.FacebookLoginModel FLM = com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().getLoginModel();
		if (FLM == null ){
			FLM = new com.seltebex.texaspoker.indiaen.uc.bean.FacebookLoginModel();
			com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().setLoginModel(FLM);
		}
		int facebookTokenLength = token.getBytes().length;
		FLM.setFacebookToken(token);
		FLM.setFacebookTokenLength((short)facebookTokenLength);
		uiHandler.sendEmptyMessage(3);
	}
	
	/**
	 * commit writes synchronously, so the value is stored when this returns; onVisitorLogin uses
	 * it to remember "visitor" for autoLogin.
	 */
	final void savePreference(String prefName, String key, String value)
	{
		SharedPreferences prefer = getSharedPreferences(prefName,
				android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefer.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * INVISIBLE rather than GONE keeps the buttons' space in the layout, so the screen does not
	 * shift while the spinner is up.
	 */
	void setButtonsVisible(boolean visible) {
		if (visible) {
			loginButtons.setVisibility(View.VISIBLE);
		} else {
			loginButtons.setVisibility(View.INVISIBLE);
		}
	}
	
	private boolean getPreferenceBoolean(Context context, String prefName, String key, boolean defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defaultValue);
	}
	
	private String getPreferenceString(String prefName, String key, String defaultValue)
	{
		SharedPreferences prefer = getSharedPreferences(prefName,
				android.content.Context.MODE_PRIVATE);
		return prefer.getString(key, defaultValue);
	}
	
	private void savePreferenceBoolean(Context context, String prefName, String key, boolean value)
	{
		SharedPreferences.Editor editor = getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	

	/**
	 * Reads seat count, room type, room id and blinds from a PacketReader and passes them to the
	 * table screen; for any other object, including null or a PacketReader subclass since the
	 * class test is exact, the defaults of 9 seats and zeros are sent. SplashView.isTablet picks
	 * the HD table, and finish keeps back from returning to login.
	 */
	void startTableActivity(Object obj) {

		byte maxPlayerNumber = 9;
		byte roomType = 0;
		int roomId = 0;
		int smallBlind = 0;
		int bigBlind = 0;
		
		if (null != obj && obj.getClass() == com.seltebex.texaspoker.indiaen.uc.codec.PacketReader.class)
		{   	
		    com.seltebex.texaspoker.indiaen.uc.codec.PacketReader reader = (com.seltebex.texaspoker.indiaen.uc.codec.PacketReader) obj;
			// values are read by their field keys in the packet
			maxPlayerNumber = reader.getByte((byte) 21);
			roomType = reader.getByte((byte) 19);
			roomId = reader.getInt((byte) 18);
			smallBlind = reader.getInt((byte) 25);
			bigBlind = reader.getInt((byte) 26);
		}
		
		Intent intent = new Intent();
		intent.putExtra("RoomMaxPlayerNums", maxPlayerNumber);
		intent.putExtra("FastStart", false);
		intent.putExtra("roomType", roomType);
		intent.putExtra("roomId", roomId);
		intent.putExtra("smallBlind", smallBlind);
		intent.putExtra("bigBlind", bigBlind);
		
		if (com.seltebex.texaspoker.indiaen.uc.activity.SplashView.isTablet) {
			intent.setClass(LoginView.this, TableViewHD.class);
		} else {
			intent.setClass(LoginView.this, TableView.class);
		}
		
		startActivity(intent);
		finish();
	}
	
	/**
	 * Fires three asynchronous config requests whose results reach serverHandler tagged 4, 5 and
	 * 7; nothing here waits for them.
	 */
	final void logout() {
		com.seltebex.texaspoker.indiaen.uc.util.AppUtils.requestWithHandler(serverHandler, com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls.vipConfigUrl, 4);
		com.seltebex.texaspoker.indiaen.uc.util.AppUtils.requestWithHandler(serverHandler, com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls.expCardConfigUrl, 5);
		com.seltebex.texaspoker.indiaen.uc.util.AppUtils.requestWithHandler(serverHandler, com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls.expressionConfigUrl, 7);
	}
	
	/**
	 * Returns true, and shows the update dialog as a side effect, only when the installed version
	 * name sorts below the data store's latest version. If the package lookup fails the name stays
	 * empty and the result is false.
	 */
	final boolean isUpdateRequired() {
		boolean retVal = false;
		String localVersionName = "";
		try {
			localVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		if ("".equals(localVersionName)) {
			retVal = false;
		} else if (compareVersionNames(localVersionName, com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().getLatestVersion()) < 0) {
			showUpdateDialog();
			retVal = true;
		} else {
			retVal = false;//condition,version is latest,no need update
		}
		return retVal;
	}
	
	/**
	 * Compares dot-separated version names part by part, using the leading digits of each part as
	 * a number. Missing parts count as zero.
	 */
	static int compareVersionNames(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			// The regex drops leading zeros and everything from the first non-digit on: "007"
			// becomes "7", "3beta" becomes "3", and "0" becomes "", the same as a missing part.
			String x = i < pa.length ? pa[i].trim().replaceAll("^0*(\\d*).*$", "$1") : "";
			String y = i < pb.length ? pb[i].trim().replaceAll("^0*(\\d*).*$", "$1") : "";
			// With leading zeros gone a longer digit string is the larger number, so lengths are
			// compared first: for "1.10" against "1.9", part two gives lengths 2 and 1 and returns
			// 1, where plain string order would rank "10" below "9". Keeping parts as strings also
			// means long parts cannot overflow an int.
			if (x.length() != y.length()) {
				return x.length() - y.length();
			}
			// Equal-length digit strings compare correctly character by character: "2.2.1" against
			// "2.3" returns '2' minus '3', negative, so isUpdateRequired offers the update.
			int c = x.compareTo(y);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
	
	/**
	 * Offers a single OK button, whose handling is in VersionUpdateListener.
	 */
	private void showUpdateDialog() {
		AlertDialog.Builder versionUpdateDialog = new AlertDialog.Builder(this);
		DialogInterface.OnClickListener updateListener = new com.seltebex.texaspoker.indiaen.uc.activity.VersionUpdateListener(this);
		versionUpdateDialog.setMessage(R.string.version_update_msg)
				.setPositiveButton(R.string.OK, updateListener).create()
				.show();
	}
	
	/**
	 * Fills the shared login model with device model, OS release, time zone display name,
	 * language, client type and app version, each with its default-charset byte length cast to
	 * short, then asks the service store to send the socket login. Does nothing when no login
	 * model exists yet; sendLoginPacket creates one.
	 */
	final void sendDeviceInfo() {
		com.seltebex.texaspoker.indiaen.uc.bean.FacebookLoginModel FLM = com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().getLoginModel();
		if (FLM != null){
			String deviceModel = android.os.Build.MODEL;
			int deviceModelLength = deviceModel.getBytes().length;
			
			String osVersion = android.os.Build.VERSION.RELEASE;
			int osVersionLength = osVersion.getBytes().length;

			String deviceTimezone = java.util.TimeZone.getDefault()
					.getDisplayName();
			int deviceTimezoneLength = deviceTimezone.getBytes().length;
			
			String deviceLanguage = java.util.Locale.getDefault().getLanguage();
			int deviceLanguageLength = deviceLanguage.getBytes().length;
			
			String clientLanguage = "android";
			int clientLanguageLength = clientLanguage.getBytes().length;
			
			// Kept only when the package lookup fails; otherwise the value becomes "UC" followed
			// by the installed version name.
			String softwareVersion = "2.2.1";
			try {
				softwareVersion = "UC"
						+ getPackageManager().getPackageInfo(
								this.getPackageName(), 0).versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			int softwareVersionLength = softwareVersion.getBytes().length;

			FLM.setDeviceModel(deviceModel);
			FLM.setDeviceModelLength((short) deviceModelLength);

			FLM.setOsVersion(osVersion);
			FLM.setOsVersionLength((short) osVersionLength);

			FLM.setTimezone(deviceTimezone);
			FLM.setTimezoneLength((short) deviceTimezoneLength);

			FLM.setLanguage(deviceLanguage);
			FLM.setLanguageLength((short) deviceLanguageLength);

			FLM.setClientType(clientLanguage);
			FLM.setClientTypeLength((short) clientLanguageLength);

			FLM.setSoftwareVersion(softwareVersion);
			FLM.setSoftwareVersionLength((short) softwareVersionLength);
			
			// The socket login goes on with the filled model; the spinner is closed only when it
			// could not be sent (nonzero result).
			if (com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getServiceStore().sendLoginRequest() != 0) {
				dismissLoadingDialog3();
			}
		}
	}
	
	/**
	 * Each call starts a new LoginInitThread holding this activity, running off the UI thread.
	 */
	final void startConnectThread() {
		Thread settingThread = new com.seltebex.texaspoker.indiaen.uc.activity.LoginInitThread(this);
		settingThread.start();
	}
	
	private void initViews() {
		facebookButton = (ImageView) findViewById(R.id.login_facebook_btn);
		visitorButton = (ImageView) findViewById(R.id.login_visitor_btn);
		loginButtons = (LinearLayout) findViewById(R.id.login_loginbuttons);
		facebookButton.setOnClickListener(loginClickListener);
		visitorButton.setOnClickListener(loginClickListener);
	}
	
	/**
	 * Points the service store's handler at uiHandler; called from onCreate and again on each
	 * resume, and it clears loginPending each time.
	 */
	private void registerNetworkListener() {
		com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getServiceStore().setHandler(uiHandler);
		loginPending = false;
	}
	
	/**
	 * Each call builds a new fixed-size dialog from the shared gotohall layout; confirm, cancel
	 * and close all go to dialogClickListener, and the dialog is kept in networkDialog.
	 */
	final void showNetworkSettingDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.table_gotohall_dialog, null);
		TextView dialogText = (TextView) view.findViewById(R.id.dialog_tv);
		dialogText.setText(R.string.network_setting);
		com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setClickListenerInView(view,
				R.id.table_gotohall_sure, dialogClickListener);
		com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setClickListenerInView(view,
				R.id.table_gotohall_cancel, dialogClickListener);
		com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setClickListenerInView(view,
				R.id.table_gotohall_dialog_close, dialogClickListener);

		networkDialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
		int dialogWidth = getResources()
				.getDimensionPixelSize(R.dimen.layx490);
		int dialogHeight = getResources().getDimensionPixelSize(
				R.dimen.layy250);

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) dialogWidth,	(int) dialogHeight);
		networkDialog.setContentView(view, lp);
		networkDialog.show();
	}
	
	/**
	 * Visitor path: sets SplashView.isHdScreen, resets the shared room stage to 0 so
	 * onLoginSuccess navigates only after it is raised to 2 or 3, fires the HTTP login, then hides
	 * the buttons, saves "visitor" as the login mode and shows the spinner.
	 */
	final void onVisitorLogin(){
		
		SplashView.isHdScreen = true;
		
		com.seltebex.texaspoker.indiaen.uc.bean.RoomBaseInfo RBI = com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().getRoomBaseInfo();
		if (RBI == null)
		{
			RBI = new com.seltebex.texaspoker.indiaen.uc.bean.RoomBaseInfo();
			com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().setRoomBaseInfo(RBI);
		}
		RBI.setStage((byte) 0);
		
		requestVisitorLogin();
		setButtonsVisible(false);
		savePreference("login_infos", "login_mode", "visitor");
		showLoadingDialog3();
	}
	
	/**
	 * Posts the visitor login form with request code 1; replies go through HttpReceiveHandler to
	 * serverHandler.
	 */
	private void requestVisitorLogin() {
		com.seltebex.texaspoker.indiaen.uc.util.HttpRequester requester = new com.seltebex.texaspoker.indiaen.uc.util.HttpRequester();
		com.seltebex.texaspoker.indiaen.uc.util.HttpReceiveHandler receiveHandler = new com.seltebex.texaspoker.indiaen.uc.util.HttpReceiveHandler(
				serverHandler);
		Map<String, String> paramsMap = new HashMap<String, String>();
		String deviceId = com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDeviceId3(this);
		paramsMap.put("appstore", "UC");
		paramsMap.put("apnstype", "android");

		// the uuid comes from the device id, else the Wi-Fi MAC address, else ANDROID_ID
		String uuid = "";
		// Empty or all-zero device ids are skipped in favour of the next source.
		if (deviceId != null && !"".equals(deviceId)
				&& !"000000000000000".equals(deviceId)) {
			uuid = "android" + deviceId;
			paramsMap.put("uuid", uuid);
		} else {
			String wifiMac = ((WifiManager) getSystemService(Context.WIFI_SERVICE))
					.getConnectionInfo().getMacAddress();
			if (wifiMac != null && !"".equals(wifiMac)) {
				// Colons in the MAC are turned into dashes before the "android" prefix is added.
				uuid = "android" + wifiMac.replace(':', '-');
				paramsMap.put("uuid", uuid);
			} else {
				String androidId = android.provider.Settings.Secure.getString(getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
				// One fixed ANDROID_ID value is rejected in the same way as an empty one.
				if (androidId != null && !"".equals(androidId)
						&& !"9774d56d682e549c".equals(androidId)) {
					uuid = "android" + androidId;
					paramsMap.put("uuid", uuid);
				}
			}
		}
		// If every source failed, the uuid is still empty and no request is sent.
		if (!"".equals(uuid)) {
			requester.postForm(1, "https://india-en-texas.poker.example/android/login.php", null,
					buildParams(paramsMap), receiveHandler);
		}
	}
	
	/**
	 * Posts the device id, the operator name with spaces removed and the version name with request
	 * code 13, only on first run: the "isFirst" flag in "IndiaInstall" is cleared before posting,
	 * so a failed post is not repeated on later runs.
	 */
	final void reportNewDevice() {
		com.seltebex.texaspoker.indiaen.uc.util.HttpRequester requester = new com.seltebex.texaspoker.indiaen.uc.util.HttpRequester();
		com.seltebex.texaspoker.indiaen.uc.util.HttpReceiveHandler receiveHandler = new com.seltebex.texaspoker.indiaen.uc.util.HttpReceiveHandler(
				serverHandler);
		Map<String, String> paramsMap = new HashMap<String, String>();
		String deviceId = com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDeviceId3(this);
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getNetworkOperatorName().replace(" ", "");
		String softwareVersion = null;
		try {
			softwareVersion = getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		paramsMap.put("device_id", deviceId);
		paramsMap.put("operator", operator);
		paramsMap.put("software_version", softwareVersion);
		List<NameValuePair> params = buildParams(paramsMap);
		
		if (getPreferenceBoolean(this, "IndiaInstall", "isFirst", true)) {
			savePreferenceBoolean(this, "IndiaInstall", "isFirst", false);
			requester.postForm(13, "https://india-en-texas.poker.example/android/new_device.php", null, params,
					receiveHandler);
		}
	}
	
	/**
	 * Facebook path: clears SplashView.isHdScreen, marks a login as pending, resets the room stage
	 * to 0 and hides the buttons, relying on initFacebookSession having set an active session. An
	 * open session goes straight to the profile fetch; one neither open nor closed is opened for
	 * read, while a closed session cannot be reopened and is replaced through openActiveSession,
	 * which may show the Facebook login UI.
	 */
	final void onFacebookLogin()
	{
		SplashView.isHdScreen = false;
		loginPending = true;
		
		com.seltebex.texaspoker.indiaen.uc.bean.RoomBaseInfo RBI = com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().getRoomBaseInfo();
		if (RBI == null)
		{
			RBI = new com.seltebex.texaspoker.indiaen.uc.bean.RoomBaseInfo();
			com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().setRoomBaseInfo(RBI);
		}
		RBI.setStage((byte) 0);
		
		setButtonsVisible(false);
		
		Session session = Session.getActiveSession();
		if (session.isOpened()) {
			sessionOpened = true;
			continueFacebookLogin();
		} else {
			try {
				if (!session.isOpened() && !session.isClosed()) {
					session.openForRead(new Session.OpenRequest(this)
							.setCallback(sessionCallback));
				} else {
					Session.openActiveSession(this, true, sessionCallback);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Hands the result of the Facebook login activity to the active session so an openForRead in
	 * progress can finish and fire sessionCallback.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session session = Session.getActiveSession();
		session.onActivityResult(this, requestCode, resultCode, data);
	}
	
	/**
	 * Clears the cached token as well as closing, so the next initFacebookSession finds no token
	 * to auto-open with.
	 */
	final void closeFacebookSession()
	{
		Session session = Session.getActiveSession();
        if (session != null && !session.isClosed()){
            session.closeAndClearTokenInformation();
        }    
	}
	
	/**
	 * An open session leads to the profile fetch; otherwise message 5 is posted only if a Facebook
	 * login was started and is still pending.
	 */
	final void continueFacebookLogin()
	{
		Session session = Session.getActiveSession();
		if (session.isOpened()) {
        	fetchFacebookProfile(session);
        } else if(loginPending){
        	uiHandler.sendEmptyMessage(5);
        }
	}
	
	/**
	 * Returns the screen to its idle state: spinner closed and login buttons shown.
	 */
	final void resetLoginUi() {
		dismissLoadingDialog3();
		setButtonsVisible(true);
	}
	
	/**
	 * Reads the trimmed Facebook id from the login model and the active session's access token and
	 * posts them with request code 1, the same code as the visitor form; both the model and the
	 * session must exist.
	 */
	final void requestFacebookLogin() {
		com.seltebex.texaspoker.indiaen.uc.util.HttpRequester requester = new com.seltebex.texaspoker.indiaen.uc.util.HttpRequester();
		com.seltebex.texaspoker.indiaen.uc.util.HttpReceiveHandler receiveHandler = new com.seltebex.texaspoker.indiaen.uc.util.HttpReceiveHandler(serverHandler);
		Map<String, String> paramsMap = new HashMap<String, String>();
		String facebook_uid = com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().getLoginModel().getFacebookId().trim();
		String facebook_token = Session.getActiveSession().getAccessToken();
		paramsMap.put("fbid", facebook_uid);
		paramsMap.put("fbtoken", facebook_token);
		paramsMap.put("appstore", "UC");
		paramsMap.put("apnstype", "android");
		requester.postForm(1, "https://india-en-texas.poker.example/android/login.php", null,
				buildParams(paramsMap), receiveHandler);
	}
	
	/**
	 * Replays the last login without user input. A "changeMode" intent extra instead clears the
	 * Facebook session and leaves the buttons for a fresh choice; otherwise a stored "visitor" or
	 * "facebook" mode starts that path, and an empty or other mode does nothing.
	 */
	private void autoLogin() {
		Intent i = getIntent();
		String changeLoginModeStr = i.getStringExtra("changeLoginMode");
		if (changeLoginModeStr != null
				&& changeLoginModeStr.equals("changeMode")) {
			closeFacebookSession();
		} else {
			String loginmode = getPreferenceString("login_infos", "login_mode", "");
			if (!"".equals(loginmode)){
				if(loginmode.equals("visitor")){
					closeFacebookSession();
					this.retryCount = 0;
					onVisitorLogin();
				}
				else if (loginmode.equals("facebook")) {
					this.retryCount = 0;
					onFacebookLogin();
				}
			}
		}
	}
	
	/**
	 * Builds a new spinner only when none is showing, so repeated calls show one dialog. Both
	 * sides use layx180, giving a square box, and the frame animation is started from the drawable
	 * fetched after setBackgroundResource. Cancelling the dialog runs LoginCancelListener.
	 */
	private void showLoadingDialog3() {
		if (null == loadingDialog || !loadingDialog.isShowing()) {
			loadingDialog = null;
			View v = LayoutInflater.from(this).inflate(R.layout.login_gif_dialog, null);
			loadingDialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
			int dialogWidth = (int)getResources().getDimension(
					R.dimen.layx180);
			int dialogHeight = (int)getResources().getDimension(
					R.dimen.layx180);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) dialogWidth,
					(int) dialogHeight);
			loginGif=(ImageView) v.findViewById(R.id.login_gif);
			loginGif.setBackgroundResource(R.drawable.login_gif);
			gifAnimation=(AnimationDrawable) loginGif.getBackground();
			gifAnimation.start();
			loadingDialog.setContentView(v,lp);
			loadingDialog.setOnCancelListener(new com.seltebex.texaspoker.indiaen.uc.activity.LoginCancelListener(this));
			loadingDialog.show();
		}
	}
	
	/**
	 * Stops the animation and drops the reference so the next showLoadingDialog3 builds a new
	 * dialog; a dialog never shown or already dismissed is left alone.
	 */
	final void dismissLoadingDialog3() {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			gifAnimation.stop();
			loginGif.clearAnimation();
			loadingDialog = null;
		}
	}
	
	/**
	 * Only brings the buttons back; the result code is not used here and the spinner is not
	 * touched.
	 */
	public void onLoginFailed(int resultCode) {
		setButtonsVisible(true);
	}

	/**
	 * Marks the service store as waiting, then leaves for HallView only when the room stage is 2
	 * or 3; at stage 0, set when either login starts, it stays here. FLAG_ACTIVITY_CLEAR_TOP
	 * reuses an existing HallView by clearing the activities above it.
	 */
	public void onLoginSuccess(Object object) {
		com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getServiceStore().setWaiting(true);
		
		com.seltebex.texaspoker.indiaen.uc.bean.RoomBaseInfo RBI = com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().getRoomBaseInfo();
		if (RBI != null){
			if (RBI.getStage() == 2 || RBI.getStage() == 3) {
				finish();
				Intent intent = new Intent(LoginView.this, HallView.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
	}

	/**
	 * False for a null context or with no active network; otherwise reports
	 * NetworkInfo.isAvailable, which says nothing about reaching the server.
	 */
	public boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	public void onConnectionChanged(Object object) {
		
		if (com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().getPropItem() == null ) {

		}
	}
	
	/**
	 * Order matters: views must exist before autoLogin hides the buttons, uiHandler is registered
	 * before any request can answer, and the Facebook session is made active before
	 * onFacebookLogin reads it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.loginview);
		
		// On API 10 and up, permitAll turns off thread policy checks, so blocking network or disk
		// work on the main thread is neither logged nor thrown.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		initViews();
		registerNetworkListener();
		initFacebookSession(savedInstanceState);
		autoLogin();
		// An "isCutConnect" extra shows the disconnect message over whatever autoLogin started.
		if (getIntent().getBooleanExtra("isCutConnect", false)) {
			showCutConnectDialog();
		}
	}

	/**
	 * Reuses one DialogHelper for the activity's life; onDestroy dismisses it.
	 */
	final void showCutConnectDialog() {
		if (cutConnectDialog == null) {
			cutConnectDialog = new com.seltebex.texaspoker.indiaen.uc.util.DialogHelper(
					LoginView.this);
		}
		cutConnectDialog.showMessage(getResources()
				.getString(R.string.cut_connect_msg));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		com.seltebex.texaspoker.indiaen.uc.util.DialogHelper.dismissProgressDialog(cutConnectDialog);		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		registerNetworkListener();
	}
	
	/**
	 * Saves the session so initFacebookSession can restore it after the activity is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		Session session = Session.getActiveSession();
        Session.saveSession(session, outState);
	}
	
	/**
	 * Paired with onStop, so the callback is attached only while the activity is started.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		Session.getActiveSession().addCallback(sessionCallback);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		Session.getActiveSession().removeCallback(sessionCallback);
	}
}
