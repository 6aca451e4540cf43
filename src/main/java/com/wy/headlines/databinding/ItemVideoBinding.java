/*
 * Binds one video list item layout to a Video. The constructor maps the layout's views, and a
 * later executeBindings pass, scheduled through requestRebind, copies the video's date, source,
 * comment count and avatar image into them. The mDirtyFlags bitmask is the state these methods
 * share, guarded by synchronized(this): setVideo sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings reads and clears it in one step before touching views. The static inflate and
 * bind factories are the entry points, and each ends in the constructor. The constructor calls
 * invalidateAll, so the first pass binds even before any video is set.
 */
package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wy.headlines.R;
import com.wy.headlines.bean.Video;
import com.wy.headlines.utils.ImageLoadUtil;
import com.wy.headlines.view.VideoPlayer;

public class ItemVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView itemVideoDate;
    @NonNull
    private final LinearLayout videoInfoLayout;
    @NonNull
    private final TextView videoSrcText;
    @NonNull
    private final TextView commentCountText;
    @NonNull
    public final ImageView videoItemAvatar;
    public final VideoPlayer videoPlayer;
    private Video mVideo;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.video_player, 5);
        sViewsWithIds.put(R.id.item_layout, 6);
    }

    public ItemVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: indices 0 to 4 come from views tagged in the layout, and 5 and 6 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemLayout = (RelativeLayout) bindings[6];
        this.itemVideoDate = (TextView) bindings[3];
        // Each tagged view has its binding tag cleared once mapped. itemLayout and videoPlayer are
        // found by id, so they get no setTag call.
        this.itemVideoDate.setTag(null);
        this.videoInfoLayout = (LinearLayout) bindings[0];
        this.videoInfoLayout.setTag(null);
        this.videoSrcText = (TextView) bindings[2];
        this.videoSrcText.setTag(null);
        this.commentCountText = (TextView) bindings[4];
        this.commentCountText.setTag(null);
        this.videoItemAvatar = (ImageView) bindings[1];
        this.videoItemAvatar.setTag(null);
        this.videoPlayer = (VideoPlayer) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so every view is
            // rewritten on the next pass even if no video was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero bit from either setVideo or invalidateAll means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The one variable id this binding accepts; any other id returns false, telling the
            // caller it was not applied. A value that is not a Video fails the cast with a
            // ClassCastException.
            case 4:
                setVideo((Video) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        // Only the flag update is locked; executeBindings reads mVideo after it has taken the
        // flags.
        this.mVideo = Video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Views are not updated here, only scheduled, so several setVideo calls before the next
        // pass bind once with the last value.
        super.requestRebind();
    }

    @Nullable
    public Video getVideo() {
        return mVideo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is no field change to react to.
        return false;
    }

    @SuppressWarnings("RedundantCast")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed in one locked step, so a setVideo arriving mid-bind
            // sets its bit again and causes another pass.
            mDirtyFlags = 0;
        }
        int javaLangStringVideoCommentCount0 = 0;
        String javaLangStringVideoCommentCount = null;
        String videoVideoUpdatedAt = null;
        String videoVideoSrcImg = null;
        com.wy.headlines.bean.Video.VideoBean video = null;
        Video video1 = mVideo;
        String videoVideoSrc = null;
        int videoCommentCount = 0;

        // Mask 0x3 covers both the setVideo bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null video, every text stays null and the count stays 0.
            if (video1 != null) {
                // read video.video
                video = video1.getVideo();
                // read video.commentCount
                videoCommentCount = video1.getCommentCount();
            }


            if (video != null) {
                // read video.video.updatedAt
                videoVideoUpdatedAt = video.getUpdatedAt();
                // read video.video.srcImg
                videoVideoSrcImg = video.getSrcImg();
                // read video.video.src
                videoVideoSrc = video.getSrc();
            }

            // read @{video.commentCount}
            javaLangStringVideoCommentCount0 = videoCommentCount;
            // read ((@string/commentFormat) + (@{video.commentCount}))
            javaLangStringVideoCommentCount = commentCountText.getResources().getString(R.string.commentFormat)
                    + javaLangStringVideoCommentCount0;
        }
        // Same mask as above, so views are written only when their values were computed here;
        // otherwise they keep their previous content.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.itemVideoDate, videoVideoUpdatedAt);
            TextViewBindingAdapter.setText(this.videoSrcText, videoVideoSrc);
            TextViewBindingAdapter.setText(this.commentCountText, javaLangStringVideoCommentCount);
            ImageLoadUtil.setAvatar(this.videoItemAvatar, videoVideoSrcImg);
        }
    }

    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemVideoBinding) DataBindingUtil.<ItemVideoBinding>inflate(inflater, R.layout.item_video, root, attachToRoot, bindingComponent);
    }

    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.item_video, null, false), bindingComponent);
    }

    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the item_video layout tag is accepted. Any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoBinding(bindingComponent, view);
    }
}
