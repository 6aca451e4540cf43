package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wy.headlines.R;

/**
 * Binding for R.layout.toolbar_main, the toolbar of the news and video tabs, holding the
 * search button.
 */
public class ToolbarMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; the only view kept by id is search_button, in slot 1, since slot 0
        // is the root toolbar.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_button, 1);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public final Button searchButton;
    public final Toolbar toolbar;


    public ToolbarMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is the number of view slots: 0 for the root toolbar, 1 for the search button.
        Object[] bindings = ToolbarMainBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.searchButton = (Button) bindings[1];
        this.toolbar = (Toolbar) bindings[0];
        // mapBindings has already read the root's "layout/toolbar_main_0" tag, so it is cleared
        // here.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit is enough because the layout declares no variables.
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
     * The layout has no variables, so every id is refused.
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

    /**
     * Nothing to bind: this only clears the flags so hasPendingBindings turns false.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ToolbarMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ToolbarMainBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_main, root, attachToRoot, bindingComponent);
    }

    public static ToolbarMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout params from one.
        return bind(inflater.inflate(R.layout.toolbar_main, null, false), bindingComponent);
    }

    public static ToolbarMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from toolbar_main carries this tag; any other view throws.
        if ("layout/toolbar_main_0".equals(view.getTag())) {
            return new ToolbarMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
