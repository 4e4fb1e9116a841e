/*
 * Immutable name and path of a folder that holds videos directly; the storage scan makes it and
 * FolderAdapter shows it.
 */
package unnamed;

/**
 * A folder that holds videos.
 */
public class FolderItem {
    private final String name;
    private final String path;

    public FolderItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
