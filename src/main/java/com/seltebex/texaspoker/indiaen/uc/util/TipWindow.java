/*
 * Shows a fixed-size text tip as a floating window that ignores touch and focus, placed from the
 * bottom-right corner of the screen. The constructor picks the size from the tablet flag.
 * buildView creates the TextView once, and show attaches it through the window manager. setMessage
 * changes its text, refresh re-applies the layout, and dismiss detaches it. The shown flag keeps
 * addView and removeView paired.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.activity.SplashView;

public class TipWindow{

	private Activity activity = null;
	
	private TextView textView = null;
	
	private WindowManager windowManager = null;
	
	private LayoutParams layoutParams = null;
	
	/**
	 * True only between a successful show and the next dismiss.
	 */
	private boolean shown = false;
	
	/**
	 * Pixel sizes, chosen in the constructor from the dimension resources for tablets or other
	 * devices.
	 */
	private int width;
	private int height;
	
	public TipWindow(Activity activity){
		
		this.activity = activity;
		
		windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		
		shown = false;
		if(SplashView.isTablet){
			width = (int) activity.getResources().getDimensionPixelSize(R.dimen.layx90);
			height = (int) activity.getResources().getDimensionPixelSize(R.dimen.layx45);
		}else{
			width = (int) activity.getResources().getDimensionPixelSize(R.dimen.layx135);
			height = (int) activity.getResources().getDimensionPixelSize(R.dimen.layx70);
		}
	}
	
	/**
	 * Creates the TextView only on the first call, so later calls reuse the same view and keep its
	 * text.
	 */
	private void buildView(){
		if(textView == null){
			textView = new TextView(activity);
			textView.setWidth(width);
			textView.setHeight(height);
			textView.setLayoutParams(new LayoutParams(width,height));
			textView.setBackgroundResource(R.drawable.table_raise_popupwindow_sb_text_bg);
			textView.setTypeface(Typeface.SANS_SERIF);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.layx20));
			textView.setTextColor(activity.getResources().getColor(R.color.table_raise_color));
			textView.setGravity(Gravity.CENTER);
		}
	}
	
	/**
	 * Expects show to have run first, so that layoutParams exists and the view is attached.
	 */
	public void refresh() {
		if(activity != null && !activity.isFinishing()){
			if(windowManager == null){
				windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
			}
			
			if(textView == null){
				textView = new TextView(activity);
				textView.setWidth(width);
				textView.setHeight(height);
				textView.setLayoutParams(new LayoutParams(width,height));
				textView.setBackgroundResource(R.drawable.table_raise_popupwindow_sb_text_bg);
				textView.setTypeface(Typeface.SANS_SERIF);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.layx20));
				textView.setTextColor(activity.getResources().getColor(R.color.table_raise_color));
				textView.setGravity(Gravity.CENTER);
			}
			
			// Pushes the x and y stored by a later show call to a view that is already on screen.
			windowManager.updateViewLayout(textView, layoutParams);
		}
	}
	
	/**
	 * 把对象添加到窗口管理器
	 * 
	 * @param x
	 * @param y
	 */
	public void show(int x,int y) {
		
		if(activity != null && !activity.isFinishing()){
			
			// The layout parameters are created on the first show and reused afterwards.
			if(layoutParams == null){
				layoutParams = new LayoutParams();
				layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
				// 悬浮窗口长宽
				layoutParams.width = width;
				layoutParams.height = height;
				// 透明度
				layoutParams.alpha = 1f;
				// 悬浮窗行为：不接受任何事件
				layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
						| LayoutParams.FLAG_NOT_TOUCHABLE
						| LayoutParams.FLAG_NOT_TOUCH_MODAL
						| LayoutParams.FLAG_DITHER;
				// 悬浮窗类型：系统级悬浮窗口
				layoutParams.type = LayoutParams.TYPE_TOAST;
				// 悬浮窗像素模式
				layoutParams.format = PixelFormat.RGBA_8888;
			}
			
			// Because gravity is bottom-right, x and y are offsets from the right and bottom
			// edges.
			layoutParams.x = x;
			layoutParams.y = y;
			// If the tip is already shown, only the stored position changes. The view does not
			// move until refresh is called.
			if (!shown) {
				dismiss();
				buildView();
				if(windowManager != null){
					windowManager.addView(textView, layoutParams);
				}
				shown = true;
			}
		}
	}
	
	/**
	 * Can be called before show, because buildView creates the view. The empty-string
	 * concatenation turns a null message into the text "null".
	 */
	public void setMessage(String message){
		
		buildView();
		if(windowManager != null){
			textView.setText(""+message);
		}
	}
	
	/**
	 * Does nothing unless the view is attached. Errors from removeView are only logged, and shown
	 * is cleared either way, so the next show adds the view again.
	 */
	public void dismiss()
	{
		if(activity != null){
			if(windowManager != null && textView != null){
				if (shown) {
					try{
						windowManager.removeView(textView);
					}catch(Exception e){
						e.printStackTrace();
					}
					shown = false;
				}
			}
		}
	}
}
