/*
 * Mutable holder of one video's name, absolute path and size; VideoLoader fills it and
 * VideoListAdapter shows it.
 */
package unnamed;

/**
 * One video file: its name, path and size in whole megabytes.
 */
public class VideoItem {
    private String name;
    private String path;
    /**
     * Whole megabytes rounded down, so files under 1 MB hold 0.
     */
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
