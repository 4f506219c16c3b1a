package com.obderen.sdk;

/** Markup cache of one interstitial size, kept by InterstitialCacheRegistry. */
abstract class AsyncInterstitialCache extends MarkupCache {
}
