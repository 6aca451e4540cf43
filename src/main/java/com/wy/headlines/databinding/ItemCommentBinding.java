package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wy.headlines.R;
import com.wy.headlines.bean.Comment;
import com.wy.headlines.utils.ImageLoadUtil;

/**
 * Binding for R.layout.item_comment: one Comment variable fills the avatar, the user name, the
 * content and the time.
 */
public class ItemCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no ids or includes, all five slots are views the layout binds.
        sViewsWithIds = null;
    }

    /**
     * All bits are set until invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public final ImageView commentAvatar;
    public final TextView commentContent;
    public final TextView commentTime;
    public final TextView commentUserName;
    private final LinearLayout mboundView0;
    // variables
    private Comment mComment;


    public ItemCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Nothing is observed: the Comment is read, not watched, so editing its fields after
        // setComment shows nothing until the next setComment or invalidateAll.
        super(bindingComponent, root, 0);
        Object[] bindings = ItemCommentBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.commentAvatar = (ImageView) bindings[1];
        // Each bound view has its tag cleared once it is mapped.
        this.commentAvatar.setTag(null);
        this.commentContent = (TextView) bindings[3];
        this.commentContent.setTag(null);
        this.commentTime = (TextView) bindings[4];
        this.commentTime.setTag(null);
        this.commentUserName = (TextView) bindings[2];
        this.commentUserName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the comment variable, 0x2 a full invalidation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 1 is the id of "comment".
            case 1:
                // An object that is not a Comment throws ClassCastException here.
                setComment((Comment) variable);
                return true;
            default:
                return false;
        }
    }

    public void setComment(Comment Comment) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id 1 that setVariable maps to this variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public Comment getComment() {
        return mComment;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never marks this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = mComment;
        String commentAvatar = null;
        String commentUserName = null;
        String commentContent = null;
        String commentCreatedAt = null;

        // 0x3 covers both the variable and a full invalidation: after invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 = 2, so all four values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null Comment leaves every value null and the views are cleared.
            if (comment != null) {
                // read comment.avatar
                commentAvatar = comment.getAvatar();
                // read comment.userName
                commentUserName = comment.getUserName();
                // read comment.content
                commentContent = comment.getContent();
                // read comment.createdAt
                commentCreatedAt = comment.getCreatedAt();
            }
        }
        // The same mask applies here, so the four views are always set together, never one alone.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoadUtil.setAvatar(this.commentAvatar, commentAvatar);
            TextViewBindingAdapter.setText(this.commentUserName, commentUserName);
            TextViewBindingAdapter.setText(this.commentContent, commentContent);
            TextViewBindingAdapter.setText(this.commentTime, commentCreatedAt);
        }
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }

    public static ItemCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_comment_0".equals(view.getTag())) {
            return new ItemCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
