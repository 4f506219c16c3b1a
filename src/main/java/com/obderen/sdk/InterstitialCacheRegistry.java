package com.obderen.sdk;

import java.util.HashMap;
import java.util.Map;

/** Registry of interstitial markup caches by interstitial size. */
class InterstitialCacheRegistry {

    /**
     * One cache per size. HashMap is unsynchronized, so access must be confined to one thread or
     * guarded.
     */
    private final Map<InterstitialSize, AsyncInterstitialCache> interstitialCaches =
            new HashMap<InterstitialSize, AsyncInterstitialCache>();
}
