/*
 * Binds VideoItem lists to item_row rows and defines Row, the holder that FolderAdapter and
 * VideoAdapter reuse. onCreateViewHolder inflates a row, and onBindViewHolder fills its title and
 * detail for a position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenix.photoartstorymacker.R;

import java.util.List;

/**
 * One row per video: its name and its size in MB.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Row> {

    public final Context context;
    /**
     * Held as passed in; getItemCount follows this list's current size.
     */
    public final List<VideoItem> videos;

    public VideoListAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        VideoItem video = videos.get(position);
        row.title.setText(video.getName());
        // A 10 byte file shows 0 MB, because VideoLoader rounds down.
        row.detail.setText(video.getSize() + " MB");
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Looks up both text views once per inflated row, so binding only sets text.
     */
    public static class Row extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        public Row(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            detail = itemView.findViewById(R.id.row_detail);
        }
    }
}
