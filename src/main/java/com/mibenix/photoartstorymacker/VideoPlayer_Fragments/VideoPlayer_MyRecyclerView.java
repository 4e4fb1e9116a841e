/*
 * A RecyclerView that slows every vertical fling to 90% of its requested velocity.
 */
package com.mibenix.photoartstorymacker.VideoPlayer_Fragments;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VideoPlayer_MyRecyclerView extends RecyclerView {
    public VideoPlayer_MyRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // For example, a velocityY of 5000 becomes 4500, and the cast truncates toward zero, so
        // 1001 gives 900. Horizontal velocity passes through unchanged.
        return super.fling(velocityX, (int) (velocityY * 0.9d));
    }
}
