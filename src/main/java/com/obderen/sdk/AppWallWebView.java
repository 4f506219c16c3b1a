/*
 * Hosts the App Wall page with caching off, JavaScript on and high render priority, and keeps a
 * loading flag. Each of the four load overrides sets the flag true before delegating, and the
 * AppWallWebViewClient installed in the constructor clears it through setLoading when a page
 * finishes or fails.
 */
package com.obderen.sdk;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

/** WebView for App Wall. */
public class AppWallWebView extends WebView {

    /**
     * Prefix the client tests to decide which links stay inside this view.
     */
    final String baseUrl;
    private boolean loading;

    public AppWallWebView(Context context, String baseUrl) {
        super(context);
        this.baseUrl = baseUrl;

        // The view passes itself as both client arguments, so the same instance supplies baseUrl
        // and has its flag cleared.
        setWebViewClient(new AppWallWebViewClient(this, this, baseUrl));

        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        loading = true;
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        loading = true;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        loading = true;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        loading = true;
        super.loadUrl(url, additionalHttpHeaders);
    }

    public synchronized void setLoading(boolean loading) {
        this.loading = loading;
    }
}
