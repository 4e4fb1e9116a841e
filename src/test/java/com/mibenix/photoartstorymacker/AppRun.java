/*
 * Test harness that drives the app end to end. run copies a host folder tree into emulated
 * storage, launch follows the start chain and prints each screen, and then the rows shown in the
 * my_folder list are printed. The other tests share launch and file: file seeds storage, and
 * launch reaches the folder screen.
 */
package com.mibenix.photoartstorymacker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Starts the app under Robolectric as a user does (see README): the files of the folder named by
 * -Dfolder are copied into the emulated external storage, the launcher activity starts, the
 * storage permission is granted when asked, and each screen reached is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws IOException {
        // The folder comes from the folder system property; without it, the run stops with the
        // given message.
        Path source = new File(Objects.requireNonNull(System.getProperty("folder"), "name the folder: -Dfolder=...")).getAbsoluteFile().toPath().normalize();
        Path target = new File(Environment.getExternalStorageDirectory(), source.getFileName().toString()).toPath();
        // Files.walk lists a directory before its contents, so each directory exists before files
        // are copied into it; the source root itself maps to target.
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path copy = target.resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(copy);
                } else {
                    // Files.copy throws when the target file already exists.
                    Files.copy(path, copy);
                }
            }
        }
        Activity screen = launch();
        RecyclerView folders = screen.findViewById(R.id.my_folder);
        // Idling the main looper lets the list lay out its rows, and getChildCount counts only
        // laid-out rows.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < folders.getChildCount(); i++) {
            View row = folders.getChildAt(i);
            System.out.println("  folder: " + ((TextView) row.findViewById(R.id.row_title)).getText()
                    + "  " + ((TextView) row.findViewById(R.id.row_detail)).getText());
        }
    }

    /**
     * Starts the launcher activity and follows each screen that hands over to the next, granting
     * the permissions it asks for; returns the screen that stays.
     */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (true) {
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            System.out.println("screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
            // Only a screen that asked gets an answer, and the answer marks every asked permission
            // as granted, as a user tapping allow would.
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                System.out.println("  granted: " + Arrays.toString(request.requestedPermissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                // Calling onRequestPermissionsResult directly delivers the answer, which reaches
                // PermissionManager through BaseActivity.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A screen that started nothing, or started another screen but stayed open, is the one
            // returned; otherwise the next screen is built from its intent.
            if (next == null || !activity.isFinishing()) {
                return activity;
            }
            intent = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The launch intent and the started intents name their activity class, which is loaded
            // by name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a file of the given size into the emulated external storage. */
    public static File file(String relativePath, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        // The contents are zero bytes, so only the length matters; parent folders are made first.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }
}
