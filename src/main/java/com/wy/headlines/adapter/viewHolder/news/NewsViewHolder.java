/*
 * Base holder for the three news row layouts. It binds the item view once and exposes the generic
 * binding so each subclass can cast it to its own type. setNewsInfo makes the whole row open
 * WebActivity with the item's URL and id. The view is reached through a WeakReference.
 */
package com.wy.headlines.adapter.viewHolder.news;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.headlines.activity.WebActivity;
import com.wy.headlines.bean.News;

import java.lang.ref.WeakReference;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    private WeakReference<View> weakReference;
    private ViewDataBinding binding;

    /**
     * Subclasses cast this to their layout's generated binding. The cast succeeds only when the
     * inflated layout is the one that subclass expects.
     */
    public ViewDataBinding getBind() {
        return binding;
    }

    public NewsViewHolder(View itemView) {
        super(itemView);
        weakReference = new WeakReference<>(itemView);
        binding = DataBindingUtil.bind(weakReference.get());
    }

    public void setNewsInfo(final News news){

        if(weakReference != null) {
            // Each bind replaces the previous listener, so a tap always uses the item last bound
            // to this row.
            weakReference.get().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Intent is started from the row view's own context and carries the
                    // article URL under "URL" and its id under "newsId".
                    weakReference.get().getContext().startActivity(new Intent(weakReference.get().getContext(), WebActivity.class)
                            .putExtra("URL", news.getNews().getUrl())
                            .putExtra("newsId", news.getNews().getId())
                    );
                }
            });
        }

    }
}
