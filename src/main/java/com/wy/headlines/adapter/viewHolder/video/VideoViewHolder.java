/*
 * Binds one Video to a row that holds a video player and a clickable layout. Bind sets the item on
 * the generated binding and loads the cover image into the player's thumbnail with Glide. It then
 * sets up the player with the video URL and title, and makes the item layout open
 * VideoCommentActivity. The context and the player are reached through WeakReferences created
 * again on each bind.
 */
package com.wy.headlines.adapter.viewHolder.video;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wy.headlines.activity.VideoCommentActivity;
import com.wy.headlines.bean.Video;
import com.wy.headlines.databinding.ItemVideoBinding;
import com.wy.headlines.view.VideoPlayer;

import java.lang.ref.WeakReference;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    private ItemVideoBinding binding;

    public VideoViewHolder(View itemView) {
        super(itemView);

        binding = DataBindingUtil.bind(itemView);
    }

    public void Bind(final Video video) {

        final WeakReference<Context> contextWeakReference = new WeakReference<>(binding.getRoot().getContext());
        final WeakReference<VideoPlayer> weakReference = new WeakReference<VideoPlayer>(binding.videoPlayer);

        if (weakReference != null && contextWeakReference != null) {
            binding.setVideo(video);
            // FIT_XY stretches the cover to fill the thumbnail exactly, without keeping its aspect
            // ratio.
            weakReference.get().thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide loads the image asynchronously into the thumbnail. When a recycled row is
            // bound again, the new load targets the same ImageView.
            Glide.with(contextWeakReference.get()).asDrawable().load(video.getVideo().getImage()).into(weakReference.get().thumbImageView);
            weakReference.get().setUp(video.getVideo().getVideoUrl(), 0, video.getVideo().getTitle());

            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is replaced on every bind, so a tap opens comments for the
                    // video this row shows now. The video's id is passed under the key "VideoId".
                    binding.getRoot().getContext().startActivity(new Intent(binding.getRoot().getContext(), VideoCommentActivity.class)
                            .putExtra("VideoId", video.getVideo().getId()));
                }
            });
        }
    }
}
