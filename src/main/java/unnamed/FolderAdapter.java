/*
 * Binds a list of FolderItem to rows built from the item_row layout through VideoListAdapter.Row.
 * Tapping a row starts VideoPlayer_VideoFragment with key folder and the folder's path and name as
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenix.photoartstorymacker.R;
import com.mibenix.photoartstorymacker.VideoPlayer_Fragments.VideoPlayer_VideoFragment;

import java.util.List;

/**
 * One row per folder: its name and path. A tap opens the folder's videos.
 */
public class FolderAdapter extends RecyclerView.Adapter<VideoListAdapter.Row> {

    public final Context context;
    /**
     * The list passed in is held as it is; changes to it show only after the adapter is notified.
     */
    public final List<FolderItem> folders;

    public FolderAdapter(Context context, List<FolderItem> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public VideoListAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoListAdapter.Row(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoListAdapter.Row row, int position) {
        // Final so that the click listener below reads this row's folder.
        final FolderItem folder = folders.get(position);
        row.title.setText(folder.getName());
        row.detail.setText(folder.getPath());
        row.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayer_VideoFragment.class);
                // FolderScreenTest checks these three extras by name.
                intent.putExtra("key", "folder");
                intent.putExtra("folder_path", folder.getPath());
                intent.putExtra("folder_name", folder.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
