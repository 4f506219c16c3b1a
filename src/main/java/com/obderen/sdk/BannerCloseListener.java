package com.obderen.sdk;

import android.view.View;

/** OnClickListener that will handle Banner View button clicks. */
class BannerCloseListener implements View.OnClickListener {

    final DisplayBannerActivity activity;

    BannerCloseListener(DisplayBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any click on the attached view closes the whole banner activity.
        activity.finish();
    }
}
