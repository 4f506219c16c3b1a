/*
 * Keeps App Wall navigation inside its WebView only for URLs under the view's base URL, hands
 * every other link to the system, and clears the loading view's flag when a page ends in either
 * success or error. Of the two view references, one supplies the base URL and the other receives
 * setLoading(false).
 */
package com.obderen.sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Custom WebViewClient for the App Wall. */
class AppWallWebViewClient extends WebViewClient {

    final AppWallWebView webView;
    private final AppWallWebView loadingWebView;

    /**
     * Constructor.
     *
     * @param wv AppWall WebView
     * @param loadingWebView WebView currently loading content
     * @param baseUrl base URL of the App Wall (unused)
     */
    public AppWallWebViewClient(AppWallWebView wv, AppWallWebView loadingWebView, String baseUrl) {
        this.webView = wv;
        this.loadingWebView = loadingWebView;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        ObderenLog.logDebug("com.obderen.sdk", "Loading resource: " + url);
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ObderenLog.logDebug("com.obderen.sdk", "Page finished: " + url);
        // Pairs with the flag set in each AppWallWebView load call, marking the load as done.
        loadingWebView.setLoading(false);
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ObderenLog.logInfo("com.obderen.sdk", "Error received");
        // Errors reset the flag too, so a failed load is not left marked as loading.
        loadingWebView.setLoading(false);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = false;
        // Plain prefix test: a URL equal to baseUrl or extending it in any way stays in the
        // WebView, and any other URL goes out, including one with a different scheme.
        if (!url.startsWith(webView.baseUrl)) {
            override = true;
            ObderenLog.logInfo("com.obderen.sdk", "Opening system browser for url: " + url);
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ObderenLog.logInfo("com.obderen.sdk", "No activity found for url: " + url);
            }
        }
        // True whenever the URL fell outside the prefix, even if no activity could open it, so the
        // WebView never loads such a link itself.
        return override;
    }
}
