/*
 * Shows an interstitial banner as a dimmed panel: a transparent frame holds a bordered vertical
 * layout with a web view for the banner HTML and a close button over its top-right corner.
 * onCreate reads the size and cache-indicator extras, builds the views and calls
 * loadBannerContent, which creates the web view on the first call from the cached or plain markup
 * extra and adds it to the frame with id 2. On a configuration change the same web view is
 * detached and re-added instead of rebuilt, and its state goes into and comes back from the
 * instance state bundle.
 */
package com.obderen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DisplayBannerActivity extends Activity {
	/**
	 * Copied from the size extra in onCreate.
	 */
	int interstitialWidth;
	int interstitialHeight;
	private int backgroundColor;

	protected LinearLayout contentLayout;
	protected WebView webView;
	
	/**
	 * Each call looks up the frame again and adds the web view to it; the web view and its markup
	 * load happen only on the first call.
	 */
	protected void loadBannerContent(){
    	contentLayout = (LinearLayout)findViewById(2);

    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
    	lp.gravity = Gravity.CENTER;
    	lp.weight = 1;
    	lp.setMargins(0, 0, 0, 0);

		// A non-null web view already holds its markup, so it is reused and keeps its content
		// across configuration changes.
		if (webView == null) {
	        webView = new BannerWebView(this, this);
	        webView.setWebViewClient(new BannerWebViewClient(this));
	        webView.getSettings().setJavaScriptEnabled(true);
	        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
	        webView.setPadding(0, 0, 0, 0);
	        webView.setBackgroundColor(Color.BLACK);

			Intent intent = getIntent();
			final String bannerMarkup;
			
			// The cached markup extra wins when both extras are present; with neither, the markup
			// is null.
			if (intent.hasExtra("com.obderen.sdk.BANNER_MARKUP_CACHED_EXTRA")) {
				ObderenLog.logInfo("com.obderen.sdk", "Loading interstitial using cached markup");
				bannerMarkup = intent.getStringExtra("com.obderen.sdk.BANNER_MARKUP_CACHED_EXTRA");
			} else {
				bannerMarkup = intent.getStringExtra("com.obderen.sdk.BANNER_MARKUP_EXTRA");
			}

			ObderenLog.logDebug("com.obderen.sdk", "Banner Ad Markup: " + bannerMarkup);
			
	        // A null base URL means relative links in the markup have no base to resolve against.
	        webView.loadDataWithBaseURL(null, bannerMarkup, "text/html", "utf-8", null);
		}
		
		// The web view must have no parent here; onConfigurationChanged removes it first before
		// calling this again.
		contentLayout.addView(webView,lp);
		
	}
	
	@Override
    public void onBackPressed() {
		super.onBackPressed();
		this.finish();
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Detached first because a view that still has a parent cannot be added again by
		// loadBannerContent.
		if (webView != null) contentLayout.removeView(webView);
		
		ObderenLog.logInfo("com.obderen.sdk", "Reconfiguring .... ");
		
		super.onConfigurationChanged(newConfig);
		ObderenLog.logInfo("com.obderen.sdk", "Configuration Change");
		loadBannerContent();
	}
	
	//Overridden methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Panel);
		super.onCreate(savedInstanceState);
		
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ObderenLog.logInfo("com.obderen.sdk", "No internet connection for Banner display ... finishing()");
			finish();
		}
					
        // The size extra must be present, since its width and height are read right away; it is
        // rebuilt through InterstitialSize's Parcelable creator.
        InterstitialSize interstitialSize = getIntent().getParcelableExtra("com.obderen.sdk.BANNER_INTERSTITIAL_SIZE_EXTRA");
		ObderenLog.logInfo("com.obderen.sdk", "Interstitial Size: " + interstitialSize.getWidth() + " "
				+ interstitialSize.getHeight());
		
		interstitialWidth = interstitialSize.getWidth();
		interstitialHeight = interstitialSize.getHeight();

		Intent intent = (Intent)getIntent();	
		boolean cacheEnabled = intent.getBooleanExtra("com.obderen.sdk.BANNER_CACHE_INDICATOR_ENABLED",  false);
		// With the cache indicator extra set, the border takes the shared accent color instead of
		// black.
		backgroundColor = (cacheEnabled ? DisplayHelper.accentColor : Color.BLACK);

		//Dim background
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the screen behind the window by this fraction once FLAG_DIM_BEHIND is added.
		lp.dimAmount = 0.625f;
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	
		//Load close button
		Bitmap closeButton = DisplayHelper.loadCloseButton(this);

		//Set parameters based on size of close button
		int w = (closeButton != null ? closeButton.getWidth() : 0);
		// A missing close button bitmap gives zero sizes, so all padding and offsets become zero.
		int h = (closeButton != null ? closeButton.getHeight() : 0);

		//Main container
		FrameLayout mediaContainer = new FrameLayout(this);
		mediaContainer.setId(1);
		mediaContainer.setBackgroundColor(Color.TRANSPARENT);
		mediaContainer.setClipChildren(false);
		mediaContainer.setClipToPadding(false);
		// Padding of half the button size on each side. Example: a 40 by 40 button gives 20 px,
		// matching the 20 px the button is shifted out below.
		mediaContainer.setPadding(w/2, h/2, w/2, h/2);
		

		//Frame with border
		LinearLayout frameHolder = new LinearLayout(this);
		// loadBannerContent finds this frame by this id.
		frameHolder.setId(2);
		frameHolder.setBackgroundDrawable(DisplayHelper.createBorderDrawable(backgroundColor));
		frameHolder.setOrientation(LinearLayout.VERTICAL);
		frameHolder.setPadding(1, 1, 1, 1);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The frame sits at bottom left of the container, while the close button takes the right
		// side with FrameLayout's default top alignment.
		flp.gravity = Gravity.BOTTOM | Gravity.LEFT;
		flp.setMargins(0, 0, 0, 0);

		
		//Close button
		ImageView closeButtonImage = new ImageView(this);
		closeButtonImage.setImageBitmap(closeButton);
		closeButtonImage.setPadding(0, 0, 0, 0);	  
		closeButtonImage.setOnClickListener(new BannerCloseListener(this));
		FrameLayout.LayoutParams clp= new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
		clp.gravity = Gravity.RIGHT;
		// Negative top and right margins shift the button up and right by half its size.
		clp.setMargins(0,  -h/2, -w/2, 0);

		//Set content view and layout parameters for frame and close button
		setContentView(mediaContainer);
		mediaContainer.addView(frameHolder,flp);
		// Added after the frame so the button draws above it.
		mediaContainer.addView(closeButtonImage,clp);
		
		// Runs after setContentView, because findViewById on the activity finds nothing before a
		// content view is set.
		loadBannerContent();
	}

    /*
     * Keep the WebView state with the activity's instance state.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ObderenLog.logInfo("com.obderen.sdk", "Restoring WebView state");
        // onCreate runs before this callback and has already created the web view, so it is not
        // null here.
        webView.restoreState(savedInstanceState);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ObderenLog.logInfo("com.obderen.sdk", "Saving WebView state");
        // Writes the web view's state into the same bundle the activity saves into, for
        // onRestoreInstanceState to read back.
        webView.saveState(outState);
    }
}
