/*
 * Settings screen. onCreate shows the layout and registers eventHandler with the service store.
 * logout then looks up the seek bar and login-mode text and wires the buttons, and only after that
 * can initVolume and initLoginModeText use those views. Click listeners call back into the
 * package-private methods, which navigate, show the chips or change-login dialogs, or reset the
 * login state. The two dialogs are kept in fields so the listeners can reach them.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

public class SettingsView extends BaseActivity {

	/**
	 * eventHandler is the one registered with the service store in onCreate; uiHandler is
	 * package-visible and is not registered here.
	 */
	private Handler eventHandler = new SettingsViewHandler(this);
	Handler uiHandler = new SettingsViewRefreshHandler(this);
	
	/**
	 * clickListener serves the main screen buttons, dialogClickListener serves the buttons inside
	 * both dialogs built below, and seekBarListener drives the volume bar.
	 */
	View.OnClickListener clickListener = new SettingsViewClickListener(this);
	SeekBar.OnSeekBarChangeListener seekBarListener = new VolumeSeekListener(SettingsView.this);
	View.OnClickListener dialogClickListener = new SettingsClickListener(this);
	
	private SeekBar soundSeekBar = null;
	private TextView loginModelText = null;
	/**
	 * Set in initVolume and null before onCreate has run.
	 */
	AudioManager audioManager = null;
	
	/**
	 * Each show method replaces its field with a new Dialog, so the field refers to the most
	 * recently shown one.
	 */
	Dialog chipsDialog = null;
	Dialog changeLoginDialog = null;
	
	/**
	 * Whatever text is stored here is what openLink shows as a toast.
	 */
	String pendingUrl = null;
	
	/**
	 * Stays false unless initLoginModeText finds a login model.
	 */
	boolean isTourist;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingsview);
		SdkManager.getServiceStore().setHandler(eventHandler);
		// Must run before initVolume and initLoginModeText, which dereference soundSeekBar and
		// loginModelText found here.
		logout();
		
		initVolume();
		initLoginModeText();
	}

	
	private void logout() {
		soundSeekBar = (SeekBar)findViewById(R.id.settings_sound_sb);
		loginModelText = (TextView)findViewById(R.id.settingview_login_model_tv);
		
		ViewUtils.setClickListenerById(this, R.id.settingview_login_btn, clickListener);
		ViewUtils.setClickListenerById(this, R.id.settingview_devolve_chips_btn, clickListener);
		ViewUtils.setClickListenerById(this, R.id.settings_back_btn, clickListener);
		ViewUtils.setClickListenerById(this, R.id.settingview_feedback, clickListener);
		ViewUtils.setClickListenerById(this, R.id.settingview_desc, clickListener);
		ViewUtils.setClickListenerById(this, R.id.settingview_poker_type, clickListener);
		ViewUtils.setClickListenerById(this, R.id.settingview_screen, clickListener);
		ViewUtils.setClickListenerById(this, R.id.settingview_devolve_chips_btn, clickListener);

		// The thumb is square: both sides use the layy50 dimension and are scaled from the raw
		// drawable.
		int thumbWidth = this.getResources().getDimensionPixelSize(R.dimen.layy50);
		int thumbHeight = this.getResources().getDimensionPixelSize(R.dimen.layy50);
		BitmapDrawable drawable = CommonResources.getInstance().loadScaledDrawableFromRaw(this, R.drawable.settingview_sb_thumb, thumbWidth, thumbHeight);
		soundSeekBar.setThumb(drawable);
		
		soundSeekBar.setOnSeekBarChangeListener(seekBarListener);
	}
	
	private void initVolume() {
		audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// The bar range equals the music stream's step count, so progress maps one to one onto
		// volume steps. For example, with a maximum of 15 and a current volume of 7, the thumb
		// sits at 7 of 15.
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundSeekBar.setMax(maxVolume);
		soundSeekBar.setProgress(currentVolume);
	}
	
	private void initLoginModeText(){
		if (SdkManager.getDataStore().getLoginModel() != null) {
			// The flag is copied from SplashView.isHdScreen, which SplashView fills from
			// CommonResources.isNotFacebookLogin. When no login model exists, the text keeps its
			// layout value.
			isTourist = SplashView.isHdScreen;
			if (isTourist){
				loginModelText.setText(R.string.personinfo_tourist);
			} else {
				loginModelText.setText(R.string.personinfo_facebook);
			}
		}
	}
	
	
	final void backToHall() {
		// The activity finishes before the hall is launched, so this screen does not remain behind
		// HallView.
		finish();
		AppUtils.launchActivity(SettingsView.this, HallView.class);
	}
	
	final void openFeedback() {
		AppUtils.launchActivity(SettingsView.this, FeedbackView.class);
	}
	
	final void openTutorial() {
		AppUtils.launchActivity(SettingsView.this, TutorialView.class);
	}
	
	final void changeLogin(){
		// The connection is dropped and the login model and prop item are cleared before LoginView
		// opens with the extra "changeLoginMode" set to "changeMode".
		SdkManager.getServiceStore().disconnect();
		SdkManager.getDataStore().setLoginModel(null);
		SdkManager.getDataStore().setPropItem(null);
		finish();
		Intent loginIntent = new Intent(SettingsView.this, LoginView.class);
		loginIntent.putExtra("changeLoginMode", "changeMode");
		startActivity(loginIntent);
	}
	
	final void showChipsDialog() {
		LayoutInflater mInflater = LayoutInflater.from(SettingsView.this);
		View dialogView = null;
		int width = 0;
		int height = 0;
		// Tablets get the _hd layout at the layx480 by layy320 size; other devices get the regular
		// layout at layx616 by layy400.
		if (SplashView.isTablet) {
			dialogView = mInflater.inflate(R.layout.devolve_chips_dialog_hd, null);
			width = this.getResources().getDimensionPixelSize(R.dimen.layx480);
			height = this.getResources().getDimensionPixelSize(R.dimen.layy320);
		} else {
			dialogView = mInflater.inflate(R.layout.devolve_chips_dialog, null);
			width = this.getResources().getDimensionPixelSize(R.dimen.layx616);
			height = this.getResources().getDimensionPixelSize(R.dimen.layy400);
		}
		
		ViewUtils.setClickListenerInView(dialogView, R.id.devolve_chips_sure, dialogClickListener);
		ViewUtils.setClickListenerInView(dialogView, R.id.devolve_chips_cancel, dialogClickListener);
		ViewUtils.setClickListenerInView(dialogView, R.id.devolve_chips_dialog_close, dialogClickListener);
		
		chipsDialog = new Dialog(SettingsView.this, R.style.Theme_Style_Dialogstyle);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
		
		// The size is applied through the LayoutParams passed with the content view.
		chipsDialog.setContentView(dialogView, params);
		chipsDialog.show();
	}
	
	final void showChangeLoginDialog() {
		LayoutInflater mInflater = LayoutInflater.from(SettingsView.this);
		View dialogView = null;
		int loginWidth = 0;
		int loginHeight = 0;
		// Same tablet split as the chips dialog: the _hd layout at layx380 by layy180, otherwise
		// layx450 by layy230.
		if (SplashView.isTablet) {
			dialogView = mInflater.inflate(R.layout.devolve_change_login_dialog_hd, null);
			loginWidth = this.getResources().getDimensionPixelSize(R.dimen.layx380);
			loginHeight = this.getResources().getDimensionPixelSize(R.dimen.layy180);
		} else {
			dialogView = mInflater.inflate(R.layout.devolve_change_login_dialog, null);
			loginWidth = this.getResources().getDimensionPixelSize(R.dimen.layx450);
			loginHeight = this.getResources().getDimensionPixelSize(R.dimen.layy230);
		}
		
		ViewUtils.setClickListenerInView(dialogView, R.id.sure, dialogClickListener);
		ViewUtils.setClickListenerInView(dialogView, R.id.cancel, dialogClickListener);
		ViewUtils.setClickListenerInView(dialogView, R.id.devolve_change_login_dialog_close, dialogClickListener);
		changeLoginDialog = new Dialog(SettingsView.this, R.style.Theme_Style_Dialogstyle);
		ViewGroup.LayoutParams loginParams = new ViewGroup.LayoutParams(loginWidth, loginHeight);
		// Unlike the chips dialog, this one is dismissed by a touch outside it.
		changeLoginDialog.setCanceledOnTouchOutside(true);
		changeLoginDialog.setContentView(dialogView, loginParams);
		changeLoginDialog.show();
		
	}
	
	final void openLink(){		
		AppUtils.showDefaultToast(SettingsView.this, pendingUrl);
	}

	
	void runInBackground(String cmd) {
		// Each call starts a new, unpooled thread that runs a SettingsLoadTask for the given
		// command.
		SettingsLoadTask task = new SettingsLoadTask(this, cmd);
		new Thread(task).start();
	}
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of back opens HallView and finishes; key repeats skip this. The
		// event is still forwarded to super in every case.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			AppUtils.launchActivity(this, HallView.class);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
}
