/*
 * Robolectric tests for the two video-list screens and the slowed-fling recycler view. Each test
 * opens a screen through open(), which passes the list key and folder as intent extras, runs the
 * activity up to resumed and drains the main looper so that posted list work has finished. rows()
 * reads the visible rows back as "name size" strings, and choose() taps a row and fires one item
 * of its popup. Screens opened with a key other than "folder" show the static
 * VideoPlayer_StartActivity.videos list, so scanStorageForVideos must run before them.
 */
package com.mibenix.photoartstorymacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenix.photoartstorymacker.VideoPlayer_Fragments.VideoPlayer_MyRecyclerView;
import com.mibenix.photoartstorymacker.VideoPlayer_Fragments.VideoPlayer_Recycler_Videofragment;
import com.mibenix.photoartstorymacker.VideoPlayer_Fragments.VideoPlayer_VideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

    private File clip;
    private File other;

    @Before
    public void setUp() throws IOException {
        // The size is 2,097,157 bytes, and the expected rows show whole megabytes rounded down:
        // this file gives "2 MB" and the 10-byte file gives "0 MB".
        clip = AppRun.file("Movies/clip.mp4", 2 * 1024 * 1024 + 5);
        other = AppRun.file("Movies/other.mov", 10);
        // This non-video file is why only two rows are ever expected.
        AppRun.file("Movies/notes.txt", 10);
    }

    @Test
    public void bothScreensListTheVideosOfAFolder() {
        VideoPlayer_VideoFragment videoScreen = open(VideoPlayer_VideoFragment.class, "folder", clip.getParent());
        assertEquals("Movies", videoScreen.getTitle());
        // The rows are compared as sets, so the order on screen is not checked.
        assertEquals(Set.of("clip.mp4 2 MB", "other.mov 0 MB"), rows(videoScreen.videoRecycler));

        VideoPlayer_Recycler_Videofragment recyclerScreen = open(VideoPlayer_Recycler_Videofragment.class, "folder", clip.getParent());
        assertEquals("Movies", recyclerScreen.getTitle());
        assertEquals(Set.of("clip.mp4 2 MB", "other.mov 0 MB"), rows(recyclerScreen.recyclerView));
    }

    @Test
    public void anyOtherKeyListsAllVideos() {
        VideoPlayer_StartActivity.scanStorageForVideos(RuntimeEnvironment.getApplication());

        VideoPlayer_VideoFragment videoScreen = open(VideoPlayer_VideoFragment.class, "videos_lis", null);
        assertEquals("All Videos", videoScreen.getTitle());
        // The screen holds the very list the scan filled, so a delete on the screen also changes
        // VideoPlayer_StartActivity.videos.
        assertSame(VideoPlayer_StartActivity.videos, videoScreen.videos);
        assertEquals(2, rows(videoScreen.videoRecycler).size());

        VideoPlayer_Recycler_Videofragment recyclerScreen = open(VideoPlayer_Recycler_Videofragment.class, "videos_lis", null);
        assertEquals("All Videos", recyclerScreen.getTitle());
        assertEquals(2, rows(recyclerScreen.recyclerView).size());
    }

    @Test
    public void aMissingFolderListsNothing() {
        VideoPlayer_Recycler_Videofragment screen = open(VideoPlayer_Recycler_Videofragment.class, "folder", "/no/such/folder");
        // A folder that does not exist gives an empty adapter rather than an error.
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void shareSendsTheFilesContentUri() {
        VideoPlayer_VideoFragment screen = open(VideoPlayer_VideoFragment.class, "folder", clip.getParent());
        choose(screen, clip, R.id.action_share);

        // Sharing starts a chooser that wraps the ACTION_SEND intent, so the send intent is read
        // from its EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is given through the app's provider authority under an "external" root, with
        // its path relative to storage and not its absolute path.
        assertEquals("content://com.mibenix.photoartstorymacker.provider/external/Movies/clip.mp4", uri.toString());
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() {
        // The scan comes first so that the clip is in the shared list, which lets the later lines
        // check that deleting it also removes it from that list.
        VideoPlayer_StartActivity.scanStorageForVideos(RuntimeEnvironment.getApplication());
        VideoPlayer_VideoFragment screen = open(VideoPlayer_VideoFragment.class, "videos_lis", null);

        choose(screen, clip, R.id.action_delete);
        // Drained so that work the delete posted to the main looper has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(clip.exists());
        assertEquals(Set.of("other.mov 0 MB"), rows(screen.videoRecycler));
        assertEquals(1, VideoPlayer_StartActivity.videos.size());
        assertEquals(other.getAbsolutePath(), VideoPlayer_StartActivity.videos.get(0).getPath());

        // A video that cannot be removed keeps its row.
        other.delete();
        // A non-empty directory now stands under the same name, and File.delete fails on it, so
        // the delete goes down its failure path.
        new File(other, "inside").mkdirs();
        choose(screen, other, R.id.action_delete);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Set.of("other.mov 0 MB"), rows(screen.videoRecycler));
    }

    @Test
    public void verticalFlingsAreSlowedToNinetyPercent() {
        VideoPlayer_MyRecyclerView recycler = new VideoPlayer_MyRecyclerView(RuntimeEnvironment.getApplication(), null);
        // RecyclerView.fling does nothing without a layout manager, and this vertical
        // LinearLayoutManager lets the vertical velocity through.
        recycler.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        final int[] velocity = new int[2];
        recycler.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                velocity[0] = velocityX;
                velocity[1] = velocityY;
                // Returning true takes the fling here, so the listener records the velocity after
                // VideoPlayer_MyRecyclerView has adjusted it and no scroll starts.
                return true;
            }
        });
        recycler.fling(0, 2000);
        assertEquals(0, velocity[0]);
        // 2000 times 0.9 gives 1800, and the horizontal velocity stays 0.
        assertEquals(1800, velocity[1]);
    }

    private static <T extends Activity> T open(Class<T> screen, String key, String folder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("key", key).putExtra("folder_path", folder).putExtra("folder_name", "Movies");
        // setup() takes the activity through create, start and resume before the looper is
        // drained.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Each shown row as "name size". */
    private static Set<String> rows(RecyclerView recycler) {
        Set<String> rows = new HashSet<>();
        // Only child views that are attached count, so a row that is not laid out would be missing
        // from the set.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(((TextView) recycler.getChildAt(i).findViewById(R.id.row_title)).getText() + " "
                    + ((TextView) recycler.getChildAt(i).findViewById(R.id.row_detail)).getText());
        }
        return rows;
    }

    /** Taps the video's row and picks the item from its popup. */
    private static void choose(VideoPlayer_VideoFragment screen, File video, int itemId) {
        for (int i = 0; i < screen.videos.size(); i++) {
            // Rows are matched by absolute path, and the position in screen.videos is also the
            // adapter position.
            if (screen.videos.get(i).getPath().equals(video.getAbsolutePath())) {
                screen.videoRecycler.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // The row click is expected to show a popup, and the shadow returns the one shown last.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly with the chosen item, with no click on a menu view.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }
}
