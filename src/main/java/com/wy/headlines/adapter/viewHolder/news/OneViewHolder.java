/*
 * Row holder for news items that have no second picture. Bind puts the item on the layout's
 * binding, then sets the row click through setNewsInfo.
 */
package com.wy.headlines.adapter.viewHolder.news;

import android.view.View;

import com.wy.headlines.bean.News;
import com.wy.headlines.databinding.ItemNewsOneBinding;

public class OneViewHolder extends NewsViewHolder {

    private ItemNewsOneBinding binding;

    public OneViewHolder(View itemView) {
        super(itemView);
        // Keeps the base class's binding typed for this layout.
        binding = (ItemNewsOneBinding) getBind();
    }

    public void Bind(final News news){
        binding.setNews(news);
        setNewsInfo(news);
    }
}
