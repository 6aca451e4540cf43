/*
 * Holds the data binding for the row that the news adapter uses for items not flagged as news. The
 * binding is created once for each inflated view and kept for later binds.
 */
package com.wy.headlines.adapter.viewHolder.extension;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.headlines.bean.News;
import com.wy.headlines.databinding.ItemExtensionBinding;

public class ExtensionViewHolder extends RecyclerView.ViewHolder {

    private ItemExtensionBinding binding;
    public ExtensionViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void Bind(News news){

    }
}
