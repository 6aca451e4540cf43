/*
 * Feeds a comment list to a RecyclerView and always shows one row more than there are comments: a
 * placeholder when the list is empty, otherwise a footer after the last comment. The list is the
 * caller's own instance, so the caller changes it and then sends the matching notification.
 */
package com.wy.headlines.adapter.comment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wy.headlines.R;
import com.wy.headlines.adapter.viewHolder.FooterViewHolder;
import com.wy.headlines.adapter.viewHolder.comment.CommentViewHolder;
import com.wy.headlines.bean.Comment;

import java.util.ArrayList;

/**
 * 展示评论适配器
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_COMMENT = 159;
    private final int TYPE_NO_COMMENT = 452;
    private final int TYPE_FOOTER = 852;
    private ArrayList<Comment> comments;

    public RecyclerViewAdapter(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_COMMENT:
                viewHolder = new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
                break;
            case TYPE_NO_COMMENT:
                // The placeholder only shows its inflated layout and is never bound.
                viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_null, parent, false)) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
                break;
            case TYPE_FOOTER:
                viewHolder = new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_recycler_view, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only comment rows receive data; footer and placeholder rows keep whatever their holders
        // set.
        int type = holder.getItemViewType();

        switch (type) {
            case TYPE_COMMENT:
                ((CommentViewHolder) holder).Bind(comments.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 comments, positions 0 to 2 are comments and position 3 is the footer; with none,
        // position 0 is the placeholder.
        return comments.size() == 0 ? TYPE_NO_COMMENT : (position < comments.size() ? TYPE_COMMENT : TYPE_FOOTER);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer or the placeholder row.
        return comments.size() + 1;
    }
}
