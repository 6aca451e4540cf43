/*
 * Binds the bottom_bar_main layout: the constructor maps the root LinearLayout and nine child
 * views into final fields. The nine views form three groups of container, icon and label, one each
 * for news, video and user. There are no includes, observed fields or variables, so the only state
 * is one dirty bit, which invalidateAll sets and executeBindings clears. Instances come from the
 * static inflate or bind methods, which accept only a view tagged with this layout's tag.
 */
package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wy.headlines.R;

public class BottomBarMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Fills slots 1 to 9 in tab order, each tab as container, image, text. For example,
        // R.id.bottom_image_video maps to slot 5, cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bar_news, 1);
        sViewsWithIds.put(R.id.bottom_image_news, 2);
        sViewsWithIds.put(R.id.bottom_text_news, 3);
        sViewsWithIds.put(R.id.bottom_bar_video, 4);
        sViewsWithIds.put(R.id.bottom_image_video, 5);
        sViewsWithIds.put(R.id.bottom_text_video, 6);
        sViewsWithIds.put(R.id.bottom_bar_user, 7);
        sViewsWithIds.put(R.id.bottom_image_user, 8);
        sViewsWithIds.put(R.id.bottom_text_user, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll. After that, 0x1 is the only bit ever
     * set, always under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout bottomBarNews;
    public final LinearLayout bottomBarUser;
    public final LinearLayout bottomBarVideo;
    public final ImageView bottomImageNews;
    public final ImageView bottomImageUser;
    public final ImageView bottomImageVideo;
    public final TextView bottomTextNews;
    public final TextView bottomTextUser;
    public final TextView bottomTextVideo;
    private final LinearLayout mboundView0;


    public BottomBarMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the root and 1 to 9 come from sViewsWithIds. Each cast below depends on
        // the view's type in the layout.
        Object[] bindings = BottomBarMainBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bottomBarNews = (LinearLayout) bindings[1];
        this.bottomBarUser = (LinearLayout) bindings[7];
        this.bottomBarVideo = (LinearLayout) bindings[4];
        this.bottomImageNews = (ImageView) bindings[2];
        this.bottomImageUser = (ImageView) bindings[8];
        this.bottomImageVideo = (ImageView) bindings[5];
        this.bottomTextNews = (TextView) bindings[3];
        this.bottomTextUser = (TextView) bindings[9];
        this.bottomTextVideo = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind() matched; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit. requestRebind schedules executeBindings to clear it.
            mDirtyFlags = 0x1L;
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
        // No variables exist, so every id returns false to tell the caller it was not set.
        switch (variableId) {
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change report returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the dirty bit under the lock. No expressions are bound, so the pass does nothing
        // else.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BottomBarMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BottomBarMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BottomBarMainBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_bar_main, root, attachToRoot, bindingComponent);
    }

    public static BottomBarMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BottomBarMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied, then verifies
        // the tag through bind.
        return bind(inflater.inflate(R.layout.bottom_bar_main, null, false), bindingComponent);
    }

    public static BottomBarMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BottomBarMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails this check and throws, with the tag printed in
        // the message.
        if ("layout/bottom_bar_main_0".equals(view.getTag())) {
            return new BottomBarMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
