/*
 * Binds the fragment_news_pager layout, whose root view is itself the ShimmerRecyclerView exposed
 * as recyclerViewPager. With no includes, no tagged children, no observed fields and no variables,
 * the binding holds a single dirty bit. invalidateAll sets that bit and executeBindings clears it.
 * Callers obtain an instance through inflate or bind, and bind accepts only a view carrying this
 * layout's tag.
 */
package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.wy.headlines.R;

public class FragmentNewsPagerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null because the layout has no includes and no child views with ids to
        // map; only the root is bound.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits set until the constructor's invalidateAll. After that, 0x1 is the only bit used.
     */
    private long mDirtyFlags = -1L;
    public final ShimmerRecyclerView recyclerViewPager;


    public FragmentNewsPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0 is the root, cast to ShimmerRecyclerView. The cast throws if the
        // layout's root changes type.
        Object[] bindings = FragmentNewsPagerBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerViewPager = (ShimmerRecyclerView) bindings[0];
        // Clears the layout tag that bind() matched; setRootTag then links the view to this
        // binding.
        this.recyclerViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and schedules executeBindings.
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
        // No variables, so every id returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change reports never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the bit under the lock. No expressions are bound, so the pass ends there.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentNewsPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentNewsPagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_news_pager, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewsPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsPagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Null parent, so the root's layout_ attributes are not applied before bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.fragment_news_pager, null, false), bindingComponent);
    }

    public static FragmentNewsPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here and throws, with the tag printed in the message.
        if ("layout/fragment_news_pager_0".equals(view.getTag())) {
            return new FragmentNewsPagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
