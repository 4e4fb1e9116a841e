/*
 * Tests the folder screen's row taps and drawer. Each test starts with one folder, Camera, put
 * into the static folders list before the screen is built. Tapping the row must start the video
 * screen with the folder extras. The menu button, the drawer items and Back are checked through
 * drawer.F() and through the intents each item starts.
 */
package com.mibenix.photoartstorymacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mibenix.photoartstorymacker.VideoPlayer_FileManager.VideoPlayer_FileManagerActivity;
import com.mibenix.photoartstorymacker.VideoPlayer_Fragments.VideoPlayer_VideoFragment;
import com.mibenix.photoartstorymacker.VideoPlayer_Fragments.VideoPlayer_view_foldersfragmnet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.FolderItem;

@RunWith(RobolectricTestRunner.class)
public class FolderScreenTest {

    private VideoPlayer_view_foldersfragmnet screen;

    @Before
    public void setUp() {
        List<FolderItem> folders = new ArrayList<>();
        folders.add(new FolderItem("Camera", "/storage/DCIM/Camera"));
        // Set before the screen is built, because the screen takes its rows from this static list.
        VideoPlayer_StartActivity.folders = folders;
        screen = Robolectric.buildActivity(VideoPlayer_view_foldersfragmnet.class).setup().get();
        // Idling lets the row be laid out, so getChildAt(0) finds it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingAFolderOpensItsVideos() {
        screen.folderRecycler.getChildAt(0).performClick();

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayer_VideoFragment.class.getName(), intent.getComponent().getClassName());
        assertEquals("folder", intent.getStringExtra("key"));
        assertEquals("/storage/DCIM/Camera", intent.getStringExtra("folder_path"));
        assertEquals("Camera", intent.getStringExtra("folder_name"));
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesItBeforeLeaving() {
        assertFalse(screen.drawer.F());
        screen.menuButton.performClick();
        assertTrue(screen.drawer.F());

        // The first Back changes drawer.F() and keeps the screen open; only the second Back
        // finishes it.
        screen.onBackPressed();
        assertFalse(screen.drawer.F());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void drawerItemsStartTheirIntentsAndCloseTheDrawer() {
        Intent allVideos = choose(screen.opAllVideos);
        assertEquals(VideoPlayer_VideoFragment.class.getName(), allVideos.getComponent().getClassName());
        assertEquals("videos_lis", allVideos.getStringExtra("key"));

        // The all folders item starts no activity.
        assertNull(choose(screen.opAllFolders));

        assertEquals(VideoPlayer_FileManagerActivity.class.getName(),
                choose(screen.opFileManager).getComponent().getClassName());

        // Rate opens a VIEW intent on the store page for this package.
        Intent rate = choose(screen.opRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.mibenix.photoartstorymacker", rate.getDataString());

        // Share wraps an ACTION_SEND text intent in a chooser, and the text ends with this
        // package's store id.
        Intent share = choose(screen.opShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.mibenix.photoartstorymacker"));

        // More opens a VIEW intent on a developer page.
        Intent more = choose(screen.opMore);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    /** Opens the drawer, taps the item, checks that the drawer closed; returns what it started. */
    private Intent choose(View item) {
        // The menu button is clicked before each item, just as the user opens the drawer first.
        screen.menuButton.performClick();
        item.performClick();
        assertFalse(screen.drawer.F());
        // Each call takes the next started intent, so results do not carry over between items;
        // null means nothing was started.
        return shadowOf(screen).getNextStartedActivity();
    }
}
