/*
 * Tests the start chain through AppRun.launch with storage granted, and the start screen on its
 * own with storage denied.
 */
package com.mibenix.photoartstorymacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.mibenix.photoartstorymacker.VideoPlayer_Fragments.VideoPlayer_view_foldersfragmnet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.FolderItem;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnTheFolderScreenListingEachVideoFolder() throws IOException {
        // Movies and DCIM/Camera each hold a video; Music holds only an mp3, which the loader
        // ignores.
        AppRun.file("Movies/a.mp4", 10);
        AppRun.file("DCIM/Camera/b.3gp", 10);
        AppRun.file("Music/song.mp3", 10);

        Activity screen = AppRun.launch();

        assertTrue(screen instanceof VideoPlayer_view_foldersfragmnet);
        Set<String> shown = new HashSet<>();
        for (FolderItem folder : ((VideoPlayer_view_foldersfragmnet) screen).folders) {
            shown.add(folder.getName());
        }
        // DCIM is absent because it holds no video itself, and comparing sets makes the check
        // independent of order.
        assertEquals(Set.of("Movies", "Camera"), shown);
        assertEquals(2, ((VideoPlayer_view_foldersfragmnet) screen).folderAdapter.getItemCount());
    }

    @Test
    public void deniedStorageOpensTheFolderScreenUnscanned() throws IOException {
        AppRun.file("Movies/a.mp4", 10);
        // folders is static and may keep a value from another test, so it is emptied first; the
        // last check then shows that the denied path never scanned.
        VideoPlayer_StartActivity.folders = new ArrayList<>();
        // Built directly, so no permission is granted and the request stays pending.
        VideoPlayer_StartActivity start = Robolectric.buildActivity(VideoPlayer_StartActivity.class).setup().get();

        PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // Denies both storage permissions, so onDenied opens the folder screen without scanning.
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(VideoPlayer_view_foldersfragmnet.class.getName(), next.getComponent().getClassName());
        // openFolders finishes the start screen on both paths.
        assertTrue(start.isFinishing());
        assertTrue(VideoPlayer_StartActivity.folders.isEmpty());
    }
}
