/*
 * Sends every link clicked in the banner to an ACTION_VIEW intent and always returns true, so the
 * banner page itself never navigates. If no activity can handle the link, the failure is only
 * logged and the WebView stays on its current page.
 */
package com.obderen.sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** WebViewClient for the banner display that opens every URL in the system browser. */
class BannerWebViewClient extends WebViewClient {

    final DisplayBannerActivity activity;

    BannerWebViewClient(DisplayBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView v, String url) {
        ObderenLog.logDebug("com.obderen.sdk", "Opening system browser for url: " + url);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            v.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ObderenLog.logDebug("com.obderen.sdk", "No activity found to handle url: " + url);
        }
        return true;
    }
}
