/*
 * Lists videos in the same way: one VideoViewHolder row per Video, then a single footer row. The
 * type depends only on the position. onCreateViewHolder builds a footer holder for any type other
 * than TYPE_VIDEO. onBindViewHolder binds video rows only, so the footer keeps its inflated
 * content and gets no click handling.
 */
package com.wy.headlines.adapter.video;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wy.headlines.R;
import com.wy.headlines.adapter.viewHolder.FooterViewHolder;
import com.wy.headlines.adapter.viewHolder.video.VideoViewHolder;
import com.wy.headlines.bean.Video;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_VIDEO = 159;
    private static final int TYPE_FOOTER = 0x354;

    private List<Video> videos;

    public RecyclerViewAdapter(List<Video> videos) {
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_VIDEO ? new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false))
                : new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_recycler_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, which gives the same answer the holder was
        // created for.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_VIDEO:
                ((VideoViewHolder) holder).Bind(videos.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 videos, positions 0 to 2 are video rows and position 3 is the footer.
        return position < videos.size() ? TYPE_VIDEO : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer row.
        return videos.size() + 1;
    }
}
