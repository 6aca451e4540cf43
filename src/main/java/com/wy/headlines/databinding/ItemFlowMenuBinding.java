package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wy.headlines.R;

/**
 * Binding for R.layout.item_flow_menu, one tag of the channel menu; its root is the text
 * itself.
 */
public class ItemFlowMenuBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The single slot is the root TextView; there are no ids or includes.
        sViewsWithIds = null;
    }

    /**
     * All bits are set until invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView0;


    public ItemFlowMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = ItemFlowMenuBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        // Clearing the tag means the same root cannot go through bind() again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the root field is set and leaves one pending pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // There are no variables, so 0x1 alone marks the binding dirty.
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
     * The layout declares no variables; any id returns false.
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
        // Nothing is bound here beyond clearing the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemFlowMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFlowMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFlowMenuBinding) DataBindingUtil.inflate(inflater, R.layout.item_flow_menu, root, attachToRoot, bindingComponent);
    }

    public static ItemFlowMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFlowMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_flow_menu, null, false), bindingComponent);
    }

    public static ItemFlowMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFlowMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking the item_flow_menu tag throws rather than being bound.
        if ("layout/item_flow_menu_0".equals(view.getTag())) {
            return new ItemFlowMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
