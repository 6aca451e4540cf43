package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wy.headlines.R;
import com.wy.headlines.view.PageSwipeRefreshLayout;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

/**
 * Binding for R.layout.fragment_video, made up of the included main toolbar, a tab strip, a
 * menu button and a refresh layout wrapping the pager.
 */
public class FragmentVideoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the included toolbar_main, slots 2 to 5 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is a child of the root (slot 0), and its binding fills slot 1 as a
        // ToolbarMainBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_main"}, new int[]{1}, new int[]{R.layout.toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout_Video, 2);
        sViewsWithIds.put(R.id.btn_video_menu, 3);
        sViewsWithIds.put(R.id.refresh_video, 4);
        sViewsWithIds.put(R.id.viewPager_Video, 5);
    }

    /**
     * Every bit is set until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public final ImageButton btnVideoMenu;
    private final LinearLayout mboundView0;
    public final PageSwipeRefreshLayout refreshVideo;
    public final ColorTrackTabLayout tabLayoutVideo;
    public final ToolbarMainBinding toolbarLayout;
    public final ViewPager viewPagerVideo;


    public FragmentVideoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the included toolbar, which is local field 0.
        super(bindingComponent, root, 1);
        // 6 slots: the root, the toolbar include and the four ids above; the casts rely on those
        // indexes.
        Object[] bindings = FragmentVideoBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnVideoMenu = (ImageButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root tag cleared, bind() will no longer accept this view.
        this.mboundView0.setTag(null);
        this.refreshVideo = (PageSwipeRefreshLayout) bindings[4];
        this.tabLayoutVideo = (ColorTrackTabLayout) bindings[2];
        this.toolbarLayout = (ToolbarMainBinding) bindings[1];
        // This registers the toolbar as contained, so its rebind requests go through this binding.
        setContainedBinding(this.toolbarLayout);
        this.viewPagerVideo = (ViewPager) bindings[5];
        setRootTag(root);
        // This call has to stay after toolbarLayout is set, since invalidateAll calls into it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit, and 0x1 is reserved for toolbar changes.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarMainBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarMainBinding ToolbarLayout, int fieldId) {
        // A change to field 0 of the toolbar sets bit 0x1 and is reported as handled; others are
        // ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a change made during binding from
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; only the included layout is rebound.
        executeBindingsOn(toolbarLayout);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentVideoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_video, root, attachToRoot, bindingComponent);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_video, null, false), bindingComponent);
    }

    public static FragmentVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking the fragment_video layout tag throws instead of being bound.
        if ("layout/fragment_video_0".equals(view.getTag())) {
            return new FragmentVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
