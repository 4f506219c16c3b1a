/*
 * Shows the game instructions screen, hands this screen's handler to the service store, and wires
 * the back button to its own click listener.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Bundle;
import android.os.Handler;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

public class SettingDesc extends BaseActivity {

	/** 该类对应的处理器 */
	private Handler messageHandler = new SettingDescHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置点击游戏说明界面的布局
		setContentView(R.layout.settingview_desc);
		// Any later service store messages go to this screen's handler until another screen
		// replaces it.
		SdkManager.getServiceStore().setHandler(messageHandler);

		// 获取返回按钮对象
		findViewById(R.id.back_btn).setOnClickListener(new SettingDescClickListener(this));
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
