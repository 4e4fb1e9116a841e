/*
 * Tests VideoPlayer_FileManagerActivity, opened with a path extra, on a small tree: Root holding
 * b.txt and Sub/inner.mp4. With storage granted, the screen lists Root, a tap goes into Sub, and
 * Back goes up a level before finishing. With storage denied, no list appears.
 */
package com.mibenix.photoartstorymacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListAdapter;

import com.mibenix.photoartstorymacker.VideoPlayer_FileManager.VideoPlayer_FileManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    /**
     * Both storage permissions, the same ones the screen asks for.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private Intent intent;

    @Before
    public void setUp() throws IOException {
        AppRun.file("Root/b.txt", 1);
        // inner.mp4's parent is Sub and Sub's parent is Root, so root holds the Root folder's
        // path.
        String root = AppRun.file("Root/Sub/inner.mp4", 1).getParentFile().getParent();
        intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer_FileManagerActivity.class).putExtra("path", root);
    }

    @Test
    public void grantedBrowsesFromThePathFolderAndBackGoesUp() {
        // Granted before building, so the request calls onGranted at once and no answer needs
        // delivering.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        VideoPlayer_FileManagerActivity screen = Robolectric.buildActivity(VideoPlayer_FileManagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The order follows FileListLoader's sort.
        assertEquals(Arrays.asList("Sub/", "b.txt"), shown(screen));

        ListFragment list = (ListFragment) screen.getFragmentManager().findFragmentById(R.id.file_manager);
        // Item 0 is Sub/, so this click stacks Sub's list.
        list.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("inner.mp4"), shown(screen));

        // The first Back pops the stacked Sub level; the second finds the stack empty and finishes
        // the activity.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Sub/", "b.txt"), shown(screen));
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deniedShowsNoList() {
        // Nothing is granted, so building the screen records a permission request to answer.
        VideoPlayer_FileManagerActivity screen = Robolectric.buildActivity(VideoPlayer_FileManagerActivity.class, intent).setup().get();
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Two denied results, one for each requested permission.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // The denied path puts no list into the file_manager container.
        assertNull(screen.getFragmentManager().findFragmentById(R.id.file_manager));
    }

    private static List<String> shown(VideoPlayer_FileManagerActivity screen) {
        // Reads the names the adapter holds rather than the views, so no layout pass is needed.
        ListAdapter adapter = ((ListFragment) screen.getFragmentManager().findFragmentById(R.id.file_manager)).getListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).toString());
        }
        return names;
    }
}
