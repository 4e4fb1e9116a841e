/*
 * Turns the file entries directly inside one folder into VideoItem records and skips subfolders;
 * the storage scan calls it for each folder it visits.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the videos directly in one folder, by the rule of VideoPlayer_VideoFragment.scanFolder:
 * the text after the last dot is mp4, mov, 3gp or mkv, case as written.
 */
public class VideoLoader {

    private static final List<String> EXTENSIONS = Arrays.asList("mp4", "mov", "3gp", "mkv");

    public final Context context;

    public VideoLoader(Context context) {
        this.context = context;
    }

    /**
     * None for a missing or unreadable folder.
     */
    public List<VideoItem> loadVideos(String folderPath) {
        List<VideoItem> videos = new ArrayList<>();
        File[] files = new File(folderPath).listFiles();
        if (files == null) {
            return videos;
        }
        for (File file : files) {
            String name = file.getName();
            // The suffix is taken after the last dot, so clip.backup.mp4 counts and clip.mp4.txt
            // does not.
            if (file.isFile() && EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1))) {
                VideoItem video = new VideoItem();
                video.setPath(file.getAbsolutePath());
                video.setName(name);
                // Two integer divisions round down: 1572864 bytes gives 1, and 10 bytes gives 0.
                video.setSize(file.length() / 1024 / 1024);
                videos.add(video);
            }
        }
        return videos;
    }
}
