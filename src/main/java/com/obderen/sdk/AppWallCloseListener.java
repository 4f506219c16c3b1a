package com.obderen.sdk;

import android.view.View;

/**
 * Click handler that closes the given app wall activity, used on its close button.
 */
class AppWallCloseListener implements View.OnClickListener {
    
    final DisplayAppWallActivity activity;
    
    AppWallCloseListener( DisplayAppWallActivity activity ){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
