/*
 * Launches the app: creates an interstitial ad and keeps it in a static field that later screens
 * read, then starts VideoPlayer_StartActivity and finishes itself, so Back never returns to the
 * splash.
 */
package com.mibenix.photoartstorymacker;

import android.content.Intent;
import android.os.Bundle;

import com.greedygame.core.interstitial.general.GGInterstitialAd;

import unnamed.BaseActivity;

/**
 * The launcher. It creates the interstitial that other screens fall back on, then hands over to
 * VideoPlayer_StartActivity.
 */
public class VideoPlayer_SplashActivity extends BaseActivity {

    public static GGInterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new GGInterstitialAd(this, "YOUR_GG_AD_UNIT_ID");
        startActivity(new Intent(this, VideoPlayer_StartActivity.class));
        finish();
    }
}
