// Stand-in for the GreedyGame ad SDK's interstitial, which is not served: no ad is ever loaded.
package com.greedygame.core.interstitial.general;

import android.content.Context;

import unnamed.AdError;
import unnamed.GGInterstitialListener;

public class GGInterstitialAd {

    /**
     * Both arguments are ignored; the SDK requests ads for this unit id.
     */
    public GGInterstitialAd(Context context, String adUnitId) {
    }

    /** Loads an ad: there is none, so the load fails. */
    public void b(GGInterstitialListener listener) {
        listener.onAdLoadFailed(new AdError());
    }

    /** Whether an ad is loaded, under its short name. */
    public boolean a() {
        return isAdLoaded();
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad, under its short name. */
    public void e() {
        show();
    }

    /** Shows the loaded ad; none ever is. */
    public void show() {
    }
}
