/*
 * Shows a list of videos, with a popup on each row to share or delete the file. onCreate tries an
 * interstitial ad and attaches a logging listener to the banner view. It then fills videos either
 * by scanning the folder_path extra with scanFolder, or by taking VideoPlayer_StartActivity's
 * shared list. That list goes to a VideoAdapter whose item clicks open showPopupMenu. A successful
 * delete asks StartActivity to rescan storage and drops the row from this list.
 */
package com.mibenix.photoartstorymacker.VideoPlayer_Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.mibenix.photoartstorymacker.R;
import com.mibenix.photoartstorymacker.VideoPlayer_SplashActivity;
import com.mibenix.photoartstorymacker.VideoPlayer_StartActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdError;
import unnamed.BaseActivity;
import unnamed.GGAdListener;
import unnamed.GGInterstitialListener;
import unnamed.PopupMenuHelper;
import unnamed.ShareHelper;
import unnamed.VideoAdapter;
import unnamed.VideoItem;
import unnamed.VideoLoader;

public class VideoPlayer_VideoFragment extends BaseActivity {

    public List<VideoItem> videos = new ArrayList<>();

    public ImageView backButton;
    public VideoAdapter adapter;
    public RecyclerView videoRecycler;

    /**
     * Appends every file in folderPath that has a listed extension to videos, keeping whatever the
     * list already held. If folderPath is not a readable directory, listFiles returns null and
     * nothing is added.
     */
    public void scanFolder(String folderPath) {
        // Matching is exact and case-sensitive: "clip.mp4" is kept, but "CLIP.MP4" is not.
        final List<String> extensions = new ArrayList<>();
        extensions.add("mp4");
        extensions.add("mov");
        extensions.add("3gp");
        extensions.add("mkv");

        new File(folderPath).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname.isDirectory()) return false;

                // The name is split on literal dots and the last piece is taken as the extension,
                // so "a.b.mkv" gives "mkv". A name with no dot yields the whole name, so a file
                // named just "mp4" also counts.
                String[] parts = pathname.getName().split("\\.");

                String ext = parts[parts.length - 1];
                if (extensions.contains(ext)) {
                    VideoItem video = new VideoItem();
                    video.setPath(pathname.getAbsolutePath());
                    video.setName(pathname.getName());
                    // Size is in whole mebibytes, rounded down. For example, 5,000,000 bytes /
                    // 1024 = 4882, and 4882 / 1024 = 4. Any file under 1,048,576 bytes gets 0.
                    video.setSize(pathname.length() / 1024 / 1024);
                    videos.add(video);
                }
                // Matches are collected as a side effect and every file is rejected, so listFiles
                // returns an empty array, which is ignored.
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_p__video_fragment);

        // Same ad step as the other screens. If a() returns true, e() is called on this ad;
        // otherwise the splash screen's interstitial is shown only if it exists and reports
        // isAdLoaded.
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

        this.backButton = findViewById(R.id.backmain_my);
        this.videoRecycler = findViewById(R.id.video_recycler);

        this.videoRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoPlayer_VideoFragment.this.onBackPressed();
            }
        });
        new VideoLoader(this);
        Bundle bundle = getIntent().getExtras();
        // The folder branch returns early, so the "All Videos" title below is set only for other
        // keys. A missing extras bundle or a missing "key" throws here.
        if (bundle.getString("key").equals("folder")) {
            String folderPath = bundle.getString("folder_path");
            setTitle(bundle.getString("folder_name"));
            // At this point videos is still the empty list from the field initializer, so
            // afterwards it holds only this folder's matches.
            scanFolder(folderPath);
            this.adapter = new VideoAdapter(this, this.videos, new VideoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    VideoPlayer_VideoFragment.this.showPopupMenu(position, v);
                }
            });
            this.videoRecycler.setAdapter(this.adapter);
            return;
        }
        try {
            // Takes StartActivity's list object itself, not a copy of it.
            this.videos = VideoPlayer_StartActivity.videos;
            this.adapter = new VideoAdapter(this, this.videos, new VideoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    VideoPlayer_VideoFragment.this.showPopupMenu(position, v);
                }
            });
            this.videoRecycler.setAdapter(this.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle("All Videos");
    }

    public void showPopupMenu(final int position, View view) {
        // The item is read once, when the menu opens. The same position is reused on delete, so it
        // refers to the row as it stood at that moment.
        final VideoItem video = this.videos.get(position);
        PopupMenuHelper popup = new PopupMenuHelper(this, view);
        popup.getMenuInflater().inflate(R.menu.video_more, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenuHelper.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Menu items other than delete and share just consume the click.
                if (id != R.id.action_delete) {
                    if (id != R.id.action_share) {
                        return true;
                    }
                    ShareHelper.share(VideoPlayer_VideoFragment.this, new File(video.getPath()));
                    return true;
                }
                // A file that could not be deleted keeps its list entry.
                if (!new File(video.getPath()).delete()) {
                    return true;
                }
                // This runs only after a successful delete: StartActivity rescans storage, then
                // the row at position leaves this list and the whole adapter is redrawn.
                VideoPlayer_StartActivity.scanStorageForVideos(VideoPlayer_VideoFragment.this);
                VideoPlayer_VideoFragment.this.videos.remove(position);
                VideoPlayer_VideoFragment.this.adapter.notifyDataSetChanged();
                return true;
            }
        });
        popup.show();
    }
}
