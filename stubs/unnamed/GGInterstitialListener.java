// Stand-in for the ad SDK's interstitial listener (part of the ad stand-in).
package unnamed;

public interface GGInterstitialListener {
    void onAdLoaded();

    void onAdLoadFailed(AdError adError);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
