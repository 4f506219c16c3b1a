package com.obderen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

/** Base activity that configures and display App Wall. */
abstract class AppWallActivity extends Activity {

    private String requestUrl;
    private String markupCache;
    private String baseUrl;
    private WebView webView;

    /**
     * Enable hardware acceleration if Android API Level >= 11.
     *
     * @param window the Window to enable hardware acceleration for
     */
    public static void enableHardwareAcceleration(Window window) {
        // FLAG_HARDWARE_ACCELERATED exists only from API 11, so older devices skip it. The flag is
        // passed as both value and mask, which sets that bit and leaves the other window flags
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            ObderenLog.logInfo("com.obderen.sdk", "Use hardware acceleration has been enabled for AppWall window");
        }
    }

    /**
     * Load the app wall using the request URL.
     *
     * @param webView App Wall WebView
     * @param requestUrl App Wall request URL
     */
    public static void loadRequestUrl(WebView webView, String requestUrl) {
        ObderenLog.logInfo("com.obderen.sdk", "Loading AppWall using request URL: " + requestUrl);
        webView.loadUrl(requestUrl);
    }

    /**
     * Load the app wall using the cached markup.
     *
     * @param webView App Wall WebView
     * @param markupCache App Wall markup cache
     * @param baseUrl App Wall base URL
     */
    public static void loadMarkupCache(WebView webView, String markupCache, String baseUrl) {
        ObderenLog.logInfo("com.obderen.sdk", "Loading AppWall using cached markup");
        // Relative links in the cached markup resolve against baseUrl. The same prefix decides
        // which navigations stay inside the App Wall.
        webView.loadDataWithBaseURL(baseUrl, markupCache, "text/html", "utf-8", null);
    }

    /**
     * Configure the app wall using the intent contained in the Activity.
     */
    protected void configureFromIntent() {

        final Intent intent = getIntent();
        // The markup extra wins whenever it is present, even if a request URL extra is also
        // supplied. This means init() never receives both.
        if (intent.hasExtra("com.obderen.sdk.APP_WALL_MARKUP_CACHE_EXTRA")) {
            init(intent.getStringExtra("com.obderen.sdk.APP_WALL_BASE_URL_EXTRA"),
                    intent.getStringExtra("com.obderen.sdk.APP_WALL_MARKUP_CACHE_EXTRA"),
                    null);
        } else {
            init(intent.getStringExtra("com.obderen.sdk.APP_WALL_BASE_URL_EXTRA"),
                    null,
                    intent.getStringExtra("com.obderen.sdk.APP_WALL_URL_EXTRA"));
        }
        // Hardware acceleration stays on unless the intent explicitly sets this extra to false.
        final boolean enableHwAccel = intent.getBooleanExtra("com.obderen.sdk.APP_WALL_ENABLE_HW_ACCEL_EXTRA", true);
        if (enableHwAccel) {
            enableHardwareAcceleration(getWindow());
        }
    }

    /**
     * Initialize this activity with the extracted values.
     *
     * @param baseUrl base URL of resources
     * @param markupCache HTML markup cache
     * @param requestUrl URL request
     */
    private void init(String baseUrl, String markupCache, String requestUrl) {

        // A base URL is required in both modes, because AppWallWebView and its client compare
        // every navigation against it.
        if (baseUrl == null)
            throw new IllegalStateException("Base URL must be supplied to init()");

        // Exactly one content source is allowed: markup or request URL, never both and never
        // neither.
        if (markupCache != null && requestUrl != null)
            throw new IllegalStateException("Either landing page cache or request URL should be supplied, but not both");

        if (markupCache == null && requestUrl == null)
            throw new IllegalStateException("Landing page cache or request URL must be supplied");

        // finish() does not return early, so the fields below are still assigned when there is no
        // connection.
        checkInternetConnection();

        this.baseUrl = baseUrl;
        this.markupCache = markupCache;
        this.requestUrl = requestUrl;
    }

    /**
     * Stop the activity if no internet connection available.
     */
    private void checkInternetConnection() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ObderenLog.logInfo("com.obderen.sdk", "No internet connection for AppWall display ... finishing()");
            finish();
        }
    }

    /**
     * Create WebView for displaying App Wall.
     *
     * @return App Wall WebView
     */
    private WebView createWebView() {

        // baseUrl must already be set by init(), because the view and its client keep it for URL
        // filtering.
        final WebView webView = new AppWallWebView(this, baseUrl);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        return webView;
    }

    /**
     * The WebView is created and loaded lazily, only once. Later calls return the same instance
     * without reloading. configureFromIntent() must run first.
     */
    public WebView getWebView() {
        if (this.webView != null)
            return this.webView;

        this.webView = createWebView();

        // init() guarantees exactly one of markupCache or requestUrl is non-null.
        if (markupCache != null)
            loadMarkupCache(this.webView, markupCache, baseUrl);
        else
            loadRequestUrl(this.webView, requestUrl);

        return this.webView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The old WebView is detached before reloadAppWall() can add it again, because a View with
        // a parent cannot be added to another ViewGroup.
        if (webView != null)
            getContainerView().removeView(webView);
        ObderenLog.logDebug("com.obderen.sdk", "Reconfiguring .... ");
        super.onConfigurationChanged(newConfig);
        ObderenLog.logDebug("com.obderen.sdk", "Configuration Change");
        reloadAppWall();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ObderenLog.logDebug("com.obderen.sdk", "Restoring WebView state");
        // webView is used without a null check, so getWebView() must have run before state is
        // restored or saved.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ObderenLog.logDebug("com.obderen.sdk", "Saving WebView state");
        webView.saveState(outState);
    }

    /**
     * Called after a configuration change, once the current WebView has been removed from the
     * container.
     */
    protected abstract void reloadAppWall();
    protected abstract ViewGroup getContainerView();
}
