/*
 * Shows the app wall as a dimmed panel: a transparent frame holds a bordered vertical layout for
 * the content and a close button over its top-right corner. onCreate sets the theme, builds the
 * views in configureFromIntent and then adds the parent's web view to the bordered layout in
 * reloadAppWall. Both steps rely on the view with id 2, which reloadAppWall finds and
 * getContainerView returns.
 */
package com.obderen.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DisplayAppWallActivity extends AppWallActivity {
	
	/**
	 * Set by reloadAppWall, so getContainerView returns null before that runs.
	 */
	protected LinearLayout contentLayout;
	private int backgroundColor;
		
	@Override
	protected void configureFromIntent() {
        super.configureFromIntent();
        
		Intent intent = getIntent();     	
		boolean cacheEnabled = intent.getBooleanExtra("com.obderen.sdk.APP_WALL_CACHE_INDICATOR_ENABLED", false);
				
		// When the cache indicator extra is true the border drawable takes the shared accent color
		// instead of black.
		backgroundColor = (cacheEnabled ? DisplayHelper.accentColor : Color.BLACK);
				
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the screen behind the window by this fraction; it takes effect only with
		// FLAG_DIM_BEHIND added next.
		lp.dimAmount = 0.625f;
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	
		//Load close button
		Bitmap closeButton = DisplayHelper.loadCloseButton(this);

		//Set parameters based on size of close button
		int w = (closeButton != null ? closeButton.getWidth() : 0);
		// A missing close button bitmap gives zero sizes, so the padding and offsets below
		// collapse to zero.
		int h = (closeButton != null ? closeButton.getHeight() : 0);

		//Main container
		FrameLayout mediaContainer = new FrameLayout(this);
		mediaContainer.setId(1);
		mediaContainer.setBackgroundColor(Color.TRANSPARENT);
		mediaContainer.setClipChildren(false);
		mediaContainer.setClipToPadding(false);
		// Padding of the full button size on each side leaves room for the button shifted outward
		// below. Example: a 40 by 40 button gives 40 px of padding, more than the 20 px shift.
		mediaContainer.setPadding(w, h, w, h);
		

		//Frame with border
		LinearLayout frameHolder = new LinearLayout(this);
		// reloadAppWall and getContainerView find this frame by this id.
		frameHolder.setId(2);
		frameHolder.setBackgroundDrawable(DisplayHelper.createBorderDrawable(backgroundColor));
		frameHolder.setOrientation(LinearLayout.VERTICAL);
		frameHolder.setPadding(1, 1, 1, 1);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		flp.gravity = Gravity.TOP | Gravity.LEFT;
		flp.setMargins(0, 0, 0, 0);

		//Close button
		ImageView closeButtonImage = new ImageView(this);
		closeButtonImage.setImageBitmap(closeButton);
		closeButtonImage.setPadding(0, 0, 0, 0);	  
		closeButtonImage.setOnClickListener(new AppWallCloseListener(this));
		FrameLayout.LayoutParams clp= new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
		clp.gravity = Gravity.RIGHT;
		// Negative top and right margins move the button up and right by half its size.
		clp.setMargins(0,  -h/2, -w/2, 0);

		//Set content view and layout parameters for frame and close button
		setContentView(mediaContainer);
		// The frame is added before the button, so the button draws on top of it.
		mediaContainer.addView(frameHolder,flp);
		mediaContainer.addView(closeButtonImage,clp);		  
	}

	@Override
	protected void reloadAppWall() {
		// findViewById needs the content view set in configureFromIntent, so that method must run
		// first.
		contentLayout = (LinearLayout)findViewById(2);

    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
    	lp.gravity = Gravity.CENTER;
    	// Weight 1 gives the web view any spare space in the vertical frame.
    	lp.weight = 1;
    	lp.setMargins(0, 0, 0, 0);
    	contentLayout.addView(getWebView(),lp);
	}
	
	@Override
	protected ViewGroup getContainerView() {
		return contentLayout;
	}

	//Overridden methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate for it to apply to the window.
		setTheme(android.R.style.Theme_Panel);
		super.onCreate(savedInstanceState);
		
		// Views are built before reloadAppWall, which looks one of them up.
		configureFromIntent();
		
		reloadAppWall();
		
		
	}	
	

}
