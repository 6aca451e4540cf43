package com.wy.headlines.view;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The player of a video row: the jiecao standard player (thumbImageView, setUp), placed by
 * item_video.
 */
public class VideoPlayer extends JCVideoPlayerStandard {

    /**
     * Used when the player is built in code.
     */
    public VideoPlayer(Context context) {
        super(context);
    }

    /**
     * Used when inflating from XML, as item_video does.
     */
    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
