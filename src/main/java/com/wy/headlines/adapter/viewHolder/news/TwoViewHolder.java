/*
 * Row holder for news items with a second picture but no third one. Bind sets the item on the
 * binding, then the row click.
 */
package com.wy.headlines.adapter.viewHolder.news;

import android.view.View;

import com.wy.headlines.bean.News;
import com.wy.headlines.databinding.ItemNewsTwoBinding;

public class TwoViewHolder extends NewsViewHolder {

    private ItemNewsTwoBinding binding;

    public TwoViewHolder(View itemView) {
        super(itemView);
        // Keeps the base class's binding typed for the two-picture layout.
        binding = (ItemNewsTwoBinding) getBind();
    }

    public void Bind(final News news){
        binding.setNews(news);
        setNewsInfo(news);
    }
}
