package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wy.headlines.R;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for R.layout.fragment_video_pager: the video list and, over it until the first
 * page arrives, the shimmering loading layout with its text.
 */
public class FragmentVideoPagerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes, the three ids and the root make up the four slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_video, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.text_loading, 3);
    }

    /**
     * All bits are set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final ShimmerLayout emptyLayout;
    private final FrameLayout mboundView0;
    public final RecyclerView recyclerViewVideo;
    public final TextView textLoading;


    public FragmentVideoPagerBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = FragmentVideoPagerBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayout = (ShimmerLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root tag makes a second bind() on this root throw.
        this.mboundView0.setTag(null);
        this.recyclerViewVideo = (RecyclerView) bindings[1];
        this.textLoading = (TextView) bindings[3];
        setRootTag(root);
        // Called last, once every view field is assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // There are no variables or includes, so a full invalidation is the only dirty state.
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

    /**
     * There are no variables; any id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound; clearing the flags only lets hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentVideoPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentVideoPagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_video_pager, root, attachToRoot, bindingComponent);
    }

    public static FragmentVideoPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoPagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_video_pager, null, false), bindingComponent);
    }

    public static FragmentVideoPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the fragment_video_pager tag throws.
        if ("layout/fragment_video_pager_0".equals(view.getTag())) {
            return new FragmentVideoPagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
