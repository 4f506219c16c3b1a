/*
 * Shows the daily lottery screen. onCreate puts up a non-cancelable progress dialog, starts
 * TrophyListLoader and LotteryResultThread as background threads, then wires the views. The scroll
 * line runs an in animation and an out animation whose listeners carry the text cycle, and the
 * help and back buttons get their own listeners. drawPrize asks GatewayApi for today's result and
 * turns it into prizeCode and prizeText, updating the stored prop item or the emoticon count.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.ShareInfo;
import com.seltebex.texaspoker.indiaen.uc.gif.ScrollLayout;

import java.util.ArrayList;

public class LotteryView extends Activity {

	LinearLayout lotteryView;
	int scrollIndex = 0;
	ScrollLayout trophyView = null;
	int selectedIndex;
	/**
	 * Read by startLotteryDraw right after its thread is started.
	 */
	boolean drawFinished = false;
	String prizeText;
	int prizeCode;
	ArrayList<ShareInfo> prizes;
	/**
	 * Texts for the scroll line; initLotteryViews shows the first one only if the list already has
	 * entries.
	 */
	ArrayList<String> scrollTexts = new ArrayList<String>();

	com.seltebex.texaspoker.indiaen.uc.util.DialogHelper loadingDialog = null;
	TextView startButton = null;
	TextView scrollText;
	Handler lotteryHandler = new LotteryHandler(this);

	Animation inAnimation;
	Animation outAnimation;
	private View popupView;
	private PopupWindow helpPopup;
	private ImageButton helpButton;
	private ImageButton backButton;

	Toast resultToast;

	private void initLotteryViews() {
		startButton = (TextView)findViewById(R.id.start_lottery);
		scrollText = (TextView) findViewById(R.id.lottery_tv_scroll);

		if (scrollTexts.size() > 0) {
			scrollText.setText(scrollTexts.get(0));
		}

		inAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_tv_in);

		outAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_tv_out);

		scrollText.startAnimation(inAnimation);

		trophyView = (ScrollLayout) findViewById(R.id.lottery_trophy_show_view);

		inAnimation
				.setAnimationListener(new com.seltebex.texaspoker.indiaen.uc.activity.LotteryRollListener(this));

		outAnimation.setAnimationListener(new com.seltebex.texaspoker.indiaen.uc.activity.LotteryTextCycleListener(this));

		helpButton = (ImageButton) findViewById(R.id.lottery_help_btn);
		helpButton.setOnClickListener(new com.seltebex.texaspoker.indiaen.uc.activity.LotteryButtonListener(this));

		backButton = (ImageButton) findViewById(R.id.lottery_back_btn);
		backButton.setOnClickListener(new com.seltebex.texaspoker.indiaen.uc.activity.LotteryCloseListener(this));
		
		lotteryView = (LinearLayout) findViewById(R.id.lottery_view);
	}
	
	/**
	 * Creates the popup once and reuses it; being focusable and outside-touchable with a
	 * background drawable, it is dismissed by a touch outside or by back. It opens as a dropdown
	 * on the given view, shifted left by layx370 and up by layy60.
	 */
	final void showHelpPopup(View view) {
		if (null == helpPopup) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			popupView = layoutInflater.inflate(
					R.layout.trophy_show_popwindow, null);

			int popupWidth = getResources().getDimensionPixelOffset(R.dimen.layx362);
			int popupHeight = getResources().getDimensionPixelOffset(R.dimen.layy426);

			helpPopup = new PopupWindow(
					popupView, popupWidth, popupHeight);
		}
		helpPopup.setFocusable(true);
		helpPopup.setOutsideTouchable(true);
		helpPopup.setBackgroundDrawable(new BitmapDrawable());
		WindowManager windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - helpPopup.getWidth() / 2;  
		Log.i("coder", "xPos:" + xPos);
		int offset1 = getResources().getDimensionPixelOffset(R.dimen.layx370);
		int offset2 = getResources().getDimensionPixelOffset(R.dimen.layy60);
		helpPopup.showAsDropDown(view, -offset1, -offset2);
	}

	/**
	 * Starts the draw thread and returns drawFinished at once, so the value is whatever it held
	 * before this draw ran.
	 */
	private boolean startLotteryDraw() {
		(new com.seltebex.texaspoker.indiaen.uc.activity.LotteryResultThread(this)).start();
		return drawFinished;
	}

	private void startPrizeLoad() {
		(new com.seltebex.texaspoker.indiaen.uc.activity.TrophyListLoader(this)).start();
	}

	/**
	 * For results other than 1 and 2 the value itself is added to the prop item's price: 0x1F4
	 * adds 500 and sets prizeCode 5 and prizeText " 500 ". Results 1 and 2 set the emoticon count
	 * to 10 or 20 rather than adding. A value outside the listed cases still changes the price but
	 * leaves prizeCode and prizeText as they were.
	 */
	final void drawPrize() {
		int lotteryResult = com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi.getDailyLottery();
		// results 1 and 2 are emoticons, all others are chips
		if (lotteryResult != 0x01 && lotteryResult != 0x02) {
			PropItem abc = com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().getPropItem();
			abc.setPrice(abc.getPrice() + lotteryResult);
		}

		switch (lotteryResult) {
		case 0x01:
			prizeCode = 0x02;
			prizeText = " 10 emoticons interativos ";
			com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().setExpressionCount(10);
			break;
		case 0x02:
			prizeCode = 0x03;
			prizeText = " 20 emoticons interativos ";
			com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getDataStore().setExpressionCount(20);
			break;
		case 0xC8:
			prizeCode = 0x04;
			prizeText = " 200 ";
			break;
		case 0x01F4:
			prizeCode = 0x05;
			prizeText = " 500 ";
			break;
		case 0x03E8:
			prizeCode = 0x06;
			prizeText = " 1000 ";
			break;
		case 0x07D0:
			prizeCode = 0x07;
			prizeText = " 2000 ";
			break;
		case 0x1388:
			prizeCode = 0x08;
			prizeText = " 5000 ";
			break;
		case 0xF4240:
			prizeCode = 0x01;
			prizeText = " 1000000 ";
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The progress dialog is shown and made non-cancelable before the loader and draw threads
		// start, so the user cannot dismiss it while they run.
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.lottery_layout);
		prizes = new ArrayList<ShareInfo>();
		loadingDialog = new com.seltebex.texaspoker.indiaen.uc.util.DialogHelper(this);
		loadingDialog.showProgress();
		loadingDialog.progressDialog.setCancelable(false);
		startPrizeLoad();
		startLotteryDraw();
		initLotteryViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
