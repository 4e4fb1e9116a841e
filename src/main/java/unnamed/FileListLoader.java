/*
 * Lists one folder for FileBrowser and keeps the Context and the folder; FileBrowser reads the
 * folder back as the back stack name.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the entries of one folder for FileBrowser.
 */
public class FileListLoader {

    public final Context context;
    public final File folder;

    public FileListLoader(Context context, File folder) {
        this.context = context;
        this.folder = folder;
    }

    /**
     * The folder's entries in name order; none when the folder is missing or unreadable.
     */
    public List<File> load() {
        File[] files = folder.listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        // File order compares paths character by character, so Sub sorts before b.txt because
        // capitals come first.
        Arrays.sort(files);
        return Arrays.asList(files);
    }
}
