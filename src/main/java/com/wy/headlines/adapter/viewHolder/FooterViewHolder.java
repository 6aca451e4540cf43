/*
 * Wraps the footer row's views in a data binding so callers can set its text and show or hide its
 * progress bar.
 */
package com.wy.headlines.adapter.viewHolder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.headlines.databinding.FooterRecyclerViewBinding;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    private FooterRecyclerViewBinding binding;

    public FooterViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void setMessage(String message, boolean status){
        binding.footerLoadingText.setText(message);
        // With true the progress bar is shown next to the message. With false it is GONE, so it
        // also frees its layout space.
        if (status){
            binding.footerProgressBar.setVisibility(View.VISIBLE);
        }else{
            binding.footerProgressBar.setVisibility(View.GONE);
        }
    }

    public View getView() {
        // Returns the root of the bound layout, which is the item view passed to the constructor.
        return binding.getRoot();
    }

}
