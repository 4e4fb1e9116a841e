/*
 * Shows a file browser rooted at the folder given in the "path" extra, or at external storage when
 * that extra is absent. onCreate first tries to show an interstitial ad, wires the back button,
 * picks currentFolder, then asks for storage read and write permissions. Only the granted callback
 * reaches showFileManager, which calls openFileList to load currentFolder into the file_manager
 * container. Back presses pop the fragment stack before they leave the screen.
 */
package com.mibenix.photoartstorymacker.VideoPlayer_FileManager;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.mibenix.photoartstorymacker.R;
import com.mibenix.photoartstorymacker.VideoPlayer_SplashActivity;

import java.io.File;
import java.util.List;

import unnamed.AdError;
import unnamed.BaseActivity;
import unnamed.FileBrowser;
import unnamed.FileListLoader;
import unnamed.GGInterstitialListener;
import unnamed.PermissionListener;
import unnamed.PermissionManager;
import unnamed.PermissionRequestBuilder;

public class VideoPlayer_FileManagerActivity extends BaseActivity {

    public ImageView backButton;

    public File currentFolder;

    /**
     * While the activity's fragment stack holds entries, each press pops one and stays on this
     * screen; with an empty stack the default handling runs. The toolbar back button goes through
     * here too.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentStack().size() == 0) {
            super.onBackPressed();
        } else {
            getFragmentStack().pop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manager);

        // Ad step: if a() on this new ad returns true, e() is called on it; otherwise the splash
        // screen's shared interstitial is shown, but only when it exists and reports isAdLoaded.
        // Every listener callback only logs under the GGADS tag.
        final GGInterstitialAd ggInterstitialAd = new GGInterstitialAd(this, "YOUR_GG_AD_UNIT_ID");
        ggInterstitialAd.b(new GGInterstitialListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");
            }

            @Override
            public void onAdLoadFailed(AdError adError) {
                Log.d("GGADS", "Ad Load Failed " + adError);
            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "Ad Opened");
            }

            @Override
            public void onAdClosed() {
                Log.d("GGADS", "Ad Closed");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS", "Ad Left Application");
            }
        });

        if (ggInterstitialAd.a()) {
            ggInterstitialAd.e();
        } else {
            if (VideoPlayer_SplashActivity.interstitialAd != null && VideoPlayer_SplashActivity.interstitialAd.isAdLoaded()) {
                VideoPlayer_SplashActivity.interstitialAd.show();
            }
        }

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Appending "" turns the storage-root File into its path string; when a "path" extra is
        // present, that string is used unchanged.
        currentFolder = getIntent().hasExtra("path")
                ? new File(getIntent().getStringExtra("path"))
                : new File(Environment.getExternalStorageDirectory() + "");
        // The file list is only shown once storage access has been granted.
        PermissionRequestBuilder permissionRequest = PermissionManager.with(this);
        permissionRequest.rationale("Storage permission needed");
        permissionRequest.listener(new PermissionListener() {
            @Override
            public void onGranted() {
                try {
                    VideoPlayer_FileManagerActivity.showFileManager(VideoPlayer_FileManagerActivity.this);
                } catch (Exception e) {
                    // The "" prefix means a null exception message is shown as the text "null"
                    // instead of being passed to makeText as null.
                    Toast.makeText(VideoPlayer_FileManagerActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
        permissionRequest.permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((PermissionManager.Builder) permissionRequest).request();
    }

    /**
     * FileBrowser gets a FileListLoader bound to currentFolder and the file_manager container id,
     * so a change to currentFolder only shows on the next call.
     */
    public final void openFileList() {
        FileBrowser.show(this, new FileListLoader(this, currentFolder), R.id.file_manager, true);
    }

    /**
     * Static bridge that lets the permission listener reach openFileList on the given activity.
     */
    public static void showFileManager(VideoPlayer_FileManagerActivity view) {
        view.openFileList();
    }
}
