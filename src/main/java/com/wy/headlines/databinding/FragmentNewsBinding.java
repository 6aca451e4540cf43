/*
 * Binds the fragment_news layout: the constructor maps the root, the tab strip, the menu button,
 * the refresh wrapper, the pager and the included toolbar_main binding into final fields in one
 * tree walk. The toolbar binding is contained and observed as local field 0, so its changes set
 * bit 0x1 and its pending bindings run from executeBindings. No variables are declared, so a
 * rebind only clears the dirty bits and forwards to the toolbar. Instances come from the static
 * inflate or bind methods, which check the root's layout tag.
 */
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

public class FragmentNewsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all. Slot 0, the root, includes toolbar_main, whose binding lands in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_main"}, new int[]{1}, new int[]{R.layout.toolbar_main});
        // Slots 2 to 5. For example, R.id.refresh_news maps to slot 4, cast to
        // PageSwipeRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout_News, 2);
        sViewsWithIds.put(R.id.btn_news_menu, 3);
        sViewsWithIds.put(R.id.refresh_news, 4);
        sViewsWithIds.put(R.id.viewPager_News, 5);
    }
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x2. Bit 0x1 records a
     * toolbar change.
     */
    private long mDirtyFlags = -1L;
    public final ImageButton btnNewsMenu;
    private final LinearLayout mboundView0;
    public final PageSwipeRefreshLayout refreshNews;
    public final ColorTrackTabLayout tabLayoutNews;
    public final ToolbarMainBinding toolbarLayout;
    public final ViewPager viewPagerNews;


    public FragmentNewsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the included toolbar binding, at local id 0.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the toolbar binding, and slots 2 to 5 from sViewsWithIds. A
        // type change in the layout makes a cast below throw.
        Object[] bindings = FragmentNewsBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnNewsMenu = (ImageButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the matched layout tag before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        this.refreshNews = (PageSwipeRefreshLayout) bindings[4];
        this.tabLayoutNews = (ColorTrackTabLayout) bindings[2];
        this.toolbarLayout = (ToolbarMainBinding) bindings[1];
        // Registers this binding as the toolbar binding's parent, so the toolbar's rebind requests
        // are routed here.
        setContainedBinding(this.toolbarLayout);
        this.viewPagerNews = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate-all bit 0x2 and invalidates the toolbar too, so both rebind
            // together.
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
        // Pending work in the included toolbar also counts as pending here.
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
                // Local id 0 is the toolbar binding; other ids return false.
                return onChangeToolbarLayout((ToolbarMainBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarMainBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the toolbar marks this binding dirty and requests a rebind.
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
        // Swaps the dirty bits to zero under the lock, so later changes set fresh bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass.
        executeBindingsOn(toolbarLayout);
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentNewsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_news, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Null parent, so the root's layout_ attributes are not applied; bind verifies the tag.
        return bind(inflater.inflate(R.layout.fragment_news, null, false), bindingComponent);
    }

    public static FragmentNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other or null tag throws, printing the tag in the message.
        if ("layout/fragment_news_0".equals(view.getTag())) {
            return new FragmentNewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
