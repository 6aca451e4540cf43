/*
 * Binds one Comment to its row by handing it to the generated ItemCommentBinding, which fills the
 * row's views.
 */
package com.wy.headlines.adapter.viewHolder.comment;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.headlines.bean.Comment;
import com.wy.headlines.databinding.ItemCommentBinding;

public class CommentViewHolder extends RecyclerView.ViewHolder{

    private ItemCommentBinding binding;

    public CommentViewHolder(View itemView) {
        super(itemView);
        // The item view must be inflated from a data-binding layout, so that bind returns this
        // binding type.
        binding = DataBindingUtil.bind(itemView);
    }

    public void Bind(Comment comment){
        binding.setComment(comment);
    }
}
