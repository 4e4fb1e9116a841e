/*
 * Asks for storage permission, scans for videos, then moves on to the folder screen. onCreate asks
 * PermissionManager for read and write storage. When access is granted, scanStorageForVideos walks
 * external storage and fills the static videos and folders lists, and then openFolders starts the
 * folder screen. When access is denied, the lists stay as they were and the folder screen opens
 * anyway. The statics are shared by every screen, and each scan swaps them out whole.
 */
package com.mibenix.photoartstorymacker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.mibenix.photoartstorymacker.VideoPlayer_Fragments.VideoPlayer_view_foldersfragmnet;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.FolderItem;
import unnamed.PermissionListener;
import unnamed.PermissionManager;
import unnamed.VideoItem;
import unnamed.VideoLoader;

/**
 * Asks for storage access, scans storage for videos and opens the folder screen. The folder
 * screen opens empty when access is denied.
 */
public class VideoPlayer_StartActivity extends BaseActivity {

    public static List<VideoItem> videos = new ArrayList<>();
    public static List<FolderItem> folders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionManager.with(this)
                .rationale("Storage permission needed")
                .listener(new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // The scan finishes before openFolders, so the lists are filled before the
                        // folder screen starts. If the permission was already held, this whole
                        // path runs inside onCreate.
                        scanStorageForVideos(VideoPlayer_StartActivity.this);
                        openFolders();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        openFolders();
                    }
                })
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    private void openFolders() {
        startActivity(new Intent(this, VideoPlayer_view_foldersfragmnet.class));
        // Finishing drops this screen, so Back from the folder screen does not come back here.
        finish();
    }

    /**
     * Walks external storage and puts new lists in videos and folders: every video, and one
     * FolderItem for each folder that holds one. Screens that still hold the old lists keep them.
     */
    public static void scanStorageForVideos(Context context) {
        List<VideoItem> foundVideos = new ArrayList<>();
        List<FolderItem> foundFolders = new ArrayList<>();
        scan(new VideoLoader(context), Environment.getExternalStorageDirectory(), foundVideos, foundFolders);
        videos = foundVideos;
        folders = foundFolders;
    }

    /**
     * Depth first, each folder before its subfolders. With Movies/a.mp4 and DCIM/Camera/b.3gp it
     * adds Movies and Camera but not DCIM, which holds no video itself.
     */
    private static void scan(VideoLoader loader, File folder, List<VideoItem> foundVideos, List<FolderItem> foundFolders) {
        List<VideoItem> inFolder = loader.loadVideos(folder.getPath());
        if (!inFolder.isEmpty()) {
            foundVideos.addAll(inFolder);
            foundFolders.add(new FolderItem(folder.getName(), folder.getPath()));
        }
        File[] subfolders = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
        // listFiles gives null for an unreadable folder, so such a folder's subtree is skipped.
        if (subfolders != null) {
            for (File subfolder : subfolders) {
                scan(loader, subfolder, foundVideos, foundFolders);
            }
        }
    }
}
