package com.obderen.sdk;

/**
 * Rules for setting scaling. Scaling can be either to WIDTH or HEIGHT
 * if screen does not fit in interstitial view.
 */
public enum ScaleType {
    /**
     * WIDTH or HEIGHT names the dimension that drives scaling. NONE keeps the creative's natural
     * size.
     */
    WIDTH, HEIGHT, NONE
}
