/*
 * Extends VideoListAdapter with a click listener set on each bind; the base class fills in the
 * text first.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The video rows of VideoListAdapter; a tap hands the row's position and view to the listener.
 */
public class VideoAdapter extends VideoListAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final OnItemClickListener listener;

    public VideoAdapter(Context context, List<VideoItem> videos, OnItemClickListener listener) {
        super(context, videos);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final Row row, int position) {
        super.onBindViewHolder(row, position);
        row.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The position is read at click time, not at bind time, because rows can shift; it
                // is NO_POSITION (-1) once the row is gone.
                listener.onItemClick(row.getAdapterPosition(), v);
            }
        });
    }
}
