// Stand-in for the ad SDK's banner listener (part of the ad stand-in).
package unnamed;

public interface GGAdListener {
    void onAdLoaded();

    void onAdLoadFailed(AdError adError);

    void onAdReadyForRefresh();

    void onUiOpened();

    void onUiClosed();
}
