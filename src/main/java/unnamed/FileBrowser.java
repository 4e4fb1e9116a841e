/*
 * Builds a ListFragment of a folder's entries and puts it in a container. Each tapped subfolder
 * builds a new list into the same container and pushes it on the back stack, named by the folder's
 * path, so Back returns one level at a time.
 */
package unnamed;

import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a folder's entries as a list in a container of the activity. Folders end with "/";
 * tapping one stacks its own list on the activity's fragment stack.
 */
public final class FileBrowser {

    private FileBrowser() {
    }

    /**
     * root true shows the first list, which is not stacked.
     */
    public static void show(BaseActivity activity, FileListLoader loader, int containerId, Boolean root) {
        FileList list = new FileList();
        list.files = loader.load();
        List<String> names = new ArrayList<>();
        for (File file : list.files) {
            // For Root holding Sub and b.txt, this gives Sub/ and b.txt.
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        list.setListAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction().replace(containerId, list);
        if (!root) {
            // Only stacked levels are counted by FragmentStack.size and undone by Back.
            transaction.addToBackStack(loader.folder.getPath());
        }
        transaction.commit();
    }

    public static class FileList extends ListFragment {
        List<File> files;

        @Override
        public void onListItemClick(ListView listView, View view, int position, long id) {
            File file = files.get(position);
            if (file.isDirectory()) {
                // getId is the container this list sits in, so the new level replaces this one
                // there. Taps on plain files do nothing.
                show((BaseActivity) getActivity(), new FileListLoader(getActivity(), file), getId(), false);
            }
        }
    }
}
