/*
 * Lists videos in a vertical RecyclerView. They come either from VideoLoader for the folder named
 * in the intent extras, or from the shared list held by VideoPlayer_StartActivity. The touch and
 * contextual-mode callbacks do nothing and return false, so registering the activity as an item
 * touch listener never takes touches from the rows.
 */
package com.mibenix.photoartstorymacker.VideoPlayer_Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenix.photoartstorymacker.R;
import com.mibenix.photoartstorymacker.VideoPlayer_StartActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ContextualMode;
import unnamed.VideoItem;
import unnamed.VideoListAdapter;
import unnamed.VideoLoader;

public class VideoPlayer_Recycler_Videofragment extends BaseActivity implements RecyclerView.OnItemTouchListener, ContextualMode.Callback {

    /**
     * Starts empty and is replaced in onCreate. In the all-videos case it becomes the very list
     * object held by VideoPlayer_StartActivity, not a copy.
     */
    public List<VideoItem> videos = new ArrayList<>();

    public ImageView backButton;
    public VideoLoader folderLoader;
    public VideoPlayer_MyRecyclerView recyclerView;
    public VideoListAdapter adapter;
    public Context context;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onCreateMode(ContextualMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareMode(ContextualMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onModeItemClicked(ContextualMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyMode(ContextualMode mode) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_fragment_new);
        folderLoader = new VideoLoader(this);
        Bundle bundle = getIntent().getExtras();
        // Any "key" other than "folder" falls through to the all-videos branch. An intent with no
        // extras, or without "key", throws a NullPointerException here.
        if (bundle.getString("key").equals("folder")) {
            String folderPath = bundle.getString("folder_path");
            setTitle(bundle.getString("folder_name"));
            videos = folderLoader.loadVideos(folderPath);
        } else {
            try {
                this.videos = VideoPlayer_StartActivity.videos;
            } catch (Exception e) {
                e.printStackTrace();
            }
            setTitle("All Videos");
        }
        this.context = this;
        // The adapter receives whichever list the branch above chose, so it has to be built after
        // that branch.
        this.adapter = new VideoListAdapter(this, this.videos);
        this.recyclerView = findViewById(R.id.recyclerview_is_videos);
        this.backButton = findViewById(R.id.backmain_my);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoPlayer_Recycler_Videofragment.this.onBackPressed();
            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setNestedScrollingEnabled(true);
        // The callbacks registered here return false and do nothing, so rows keep their own touch
        // handling.
        this.recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
