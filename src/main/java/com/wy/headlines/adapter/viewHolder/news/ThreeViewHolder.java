/*
 * Row holder for news items that have both a second and a third picture. Bind sets the item on the
 * binding, then the row click.
 */
package com.wy.headlines.adapter.viewHolder.news;

import android.view.View;

import com.wy.headlines.bean.News;
import com.wy.headlines.databinding.ItemNewsThreeBinding;

public class ThreeViewHolder extends NewsViewHolder {

    private ItemNewsThreeBinding binding;

    public ThreeViewHolder(View itemView) {
        super(itemView);
        // Keeps the base class's binding typed for the three-picture layout.
        binding = (ItemNewsThreeBinding) getBind();
    }

    public void Bind(final News news){
        binding.setNews(news);
        setNewsInfo(news);
    }
}
