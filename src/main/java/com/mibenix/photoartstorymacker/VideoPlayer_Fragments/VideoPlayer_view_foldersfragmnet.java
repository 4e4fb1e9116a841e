/*
 * Main screen: a list of video folders in a RecyclerView, plus a side drawer of navigation rows.
 * onCreate tries an interstitial ad and attaches a logging banner listener. It then finds the
 * drawer and its rows and wires each row to an action that also calls B() on the drawer. The list
 * itself is built in onResume from VideoPlayer_StartActivity's shared folders, so each return to
 * this screen shows that list as it stands then. The context field, set at the end of onCreate, is
 * what contextOf hands to the listeners.
 */
package com.mibenix.photoartstorymacker.VideoPlayer_Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.mibenix.photoartstorymacker.R;
import com.mibenix.photoartstorymacker.VideoPlayer_FileManager.VideoPlayer_FileManagerActivity;
import com.mibenix.photoartstorymacker.VideoPlayer_SplashActivity;
import com.mibenix.photoartstorymacker.VideoPlayer_StartActivity;

import java.util.ArrayList;
import java.util.List;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import unnamed.AdError;
import unnamed.BaseActivity;
import unnamed.FolderAdapter;
import unnamed.FolderItem;
import unnamed.GGAdListener;
import unnamed.GGInterstitialListener;

public class VideoPlayer_view_foldersfragmnet extends BaseActivity implements RecyclerView.OnItemTouchListener {

    /**
     * Replaced on every onResume by StartActivity's folders list object itself, not a copy.
     */
    public List<FolderItem> folders = new ArrayList<>();
    public ImageView menuButton;
    public FolderAdapter folderAdapter;
    public LinearLayout opMore, opShare, opRate, opFileManager, opAllFolders, opAllVideos;
    public DuoDrawerLayout drawer;
    public VideoPlayer_MyRecyclerView folderRecycler;
    public Context context;


    /**
     * The item touch callbacks do nothing and never intercept, so rows receive their own touches.
     */
    @Override
    public boolean onInterceptTouchEvent(
            RecyclerView recyclerView, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    @Override
    public void onBackPressed() {
        // When F() on the drawer returns true, back calls B() on it and stays on this screen;
        // otherwise the default handling runs.
        if (drawer.F()) {
            drawer.B();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_folder);

        // Ad step: if a() on the new ad returns true, e() is called on it; otherwise the splash
        // screen's interstitial is shown only when it exists and reports isAdLoaded.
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

        // Banner Ad.
        final GGAdview ggAdview = findViewById(R.id.ggAdView_banner);
        // Every banner callback only logs under the GGADS tag.
        ggAdview.t(new GGAdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");
            }

            @Override
            public void onAdLoadFailed(AdError adError) {
                Log.d("GGADS", "Ad Load Failed " + adError);
            }

            @Override
            public void onAdReadyForRefresh() {
                Log.d("GGADS", "Ad Ready for refresh");
            }

            @Override
            public void onUiOpened() {
                Log.d("GGADS", "Uii Opened");
            }

            @Override
            public void onUiClosed() {
                Log.d("GGADS", "Uii closed");
            }
        });


        this.drawer = findViewById(R.id.drawer);
        this.menuButton = findViewById(R.id.menu);
        this.opAllVideos = findViewById(R.id.op_all_videos);
        this.opAllFolders = findViewById(R.id.op_all_folders);
        this.opFileManager = findViewById(R.id.op_filemanager);
        this.opRate = findViewById(R.id.op_rate);
        this.opShare = findViewById(R.id.op_share);
        this.opMore = findViewById(R.id.op_more);
        // The menu button's only action is calling H() on the drawer.
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VideoPlayer_view_foldersfragmnet.this.drawer.H();
            }
        });
        this.opAllVideos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Any key other than "folder" sends VideoPlayer_VideoFragment down its all-videos
                // branch, so this row opens the full shared list.
                Intent intent = new Intent(VideoPlayer_view_foldersfragmnet.this, VideoPlayer_VideoFragment.class);
                intent.putExtra("key", "videos_lis");
                startActivity(intent);
                drawer.B();
            }
        });
        this.opAllFolders.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // contextOf reads the context field, which onCreate sets before it returns, so the
                // field already holds this activity by the time any row can be clicked.
                final GGInterstitialAd ggInterstitialAd = new GGInterstitialAd(contextOf(VideoPlayer_view_foldersfragmnet.this), "YOUR_GG_AD_UNIT_ID");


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

                // This row runs only the ad step and B(). It starts no screen, so the folder list
                // stays in view.
                if (ggInterstitialAd.a()) {
                    ggInterstitialAd.e();
                } else {
                    if (VideoPlayer_SplashActivity.interstitialAd != null && VideoPlayer_SplashActivity.interstitialAd.isAdLoaded()) {
                        VideoPlayer_SplashActivity.interstitialAd.show();
                    }
                }
                drawer.B();
            }
        });
        this.opFileManager.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // No "path" extra is sent, so the file manager opens at the external storage root.
                Intent intent = new Intent(VideoPlayer_view_foldersfragmnet.this, VideoPlayer_FileManagerActivity.class);
                startActivity(intent);
                drawer.B();
            }
        });
        this.opRate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the store listing for this app's package name through any app that handles
                // ACTION_VIEW for that address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                drawer.B();
            }
        });
        this.opShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Shares one plain-text line naming this app's store page, through the system
                // chooser.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject/Title");
                sendIntent.putExtra(Intent.EXTRA_TEXT, " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Choose sharing method"));
                drawer.B();
            }
        });
        this.opMore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unlike the other rows, this one calls B() before startActivity.
                drawer.B();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        });
        // The view is only looked up here; its layout manager and adapter are attached in
        // onResume.
        this.folderRecycler = findViewById(R.id.my_folder);

        this.context = this;


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the adapter on each resume picks up whatever StartActivity.folders holds at
        // that moment.
        this.folders = VideoPlayer_StartActivity.folders;
        this.folderAdapter = new FolderAdapter(this.context, this.folders);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        this.folderRecycler.setLayoutManager(llm);
        this.folderRecycler.setHasFixedSize(true);
        this.folderRecycler.setAdapter(this.folderAdapter);
        this.folderRecycler.setNestedScrollingEnabled(true);
        // This runs on every resume, so the activity is added as an item touch listener once per
        // resume. Its callbacks do nothing, so the repeated registrations do not change touch
        // handling.
        this.folderRecycler.addOnItemTouchListener(this);
    }

    /**
     * Static accessor for the context field; it returns null if called before onCreate assigns
     * that field.
     */
    public static Context contextOf(VideoPlayer_view_foldersfragmnet view) {
        return view.context;
    }
}
