package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wy.headlines.R;

/**
 * Binding for R.layout.fragment_user: the user line (name and phone), the rows that open
 * the other screens or clear the cache, and the logout button, under an included toolbar_normal.
 */
public class FragmentUserBinding extends ViewDataBinding {
    /**
     * The include sits in the root view (slot 0) and its binding takes slot 1, which the
     * constructor casts to ToolbarNormalBinding.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the included toolbar_normal, slots 2 to 9 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar_normal"}, new int[]{1}, new int[]{R.layout.toolbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_fragment, 2);
        sViewsWithIds.put(R.id.user_fragment_user_name, 3);
        sViewsWithIds.put(R.id.user_fragment_phone, 4);
        sViewsWithIds.put(R.id.item_store, 5);
        sViewsWithIds.put(R.id.item_order, 6);
        sViewsWithIds.put(R.id.item_contact, 7);
        sViewsWithIds.put(R.id.item_clear_data, 8);
        sViewsWithIds.put(R.id.btn_login_out, 9);
    }

    /**
     * All bits start set; the constructor's call to invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public final Button btnLoginOut;
    public final TextView itemClearData;
    public final TextView itemContact;
    public final TextView itemOrder;
    public final TextView itemStore;
    private final LinearLayout mboundView0;
    public final ToolbarNormalBinding toolbarLayout;
    public final LinearLayout userFragment;
    public final TextView userFragmentPhone;
    public final TextView userFragmentUserName;


    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the count of observed local fields: only the toolbar binding, which onFieldChange
        // knows as id 0.
        super(bindingComponent, root, 1);
        // 10 must match the slot count given to sIncludes, and each cast below depends on the slot
        // numbers put in the static block.
        Object[] bindings = FragmentUserBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnLoginOut = (Button) bindings[9];
        this.itemClearData = (TextView) bindings[8];
        this.itemContact = (TextView) bindings[7];
        this.itemOrder = (TextView) bindings[6];
        this.itemStore = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the layout tag on the root, so a later bind() on the same root fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarNormalBinding) bindings[1];
        // This ties the toolbar binding to this one so that its rebinds go through this binding.
        setContainedBinding(this.toolbarLayout);
        this.userFragment = (LinearLayout) bindings[2];
        this.userFragmentPhone = (TextView) bindings[4];
        this.userFragmentUserName = (TextView) bindings[3];
        setRootTag(root);
        // This must follow the field assignments, because invalidateAll reaches toolbarLayout.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; 0x1 is set only when the toolbar reports a change.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * This is true while this binding or the included toolbar still has an unbound change.
     */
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

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarNormalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarNormalBinding ToolbarLayout, int fieldId) {
        // Only field id 0 of the toolbar marks this binding dirty; any other id returns false.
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
        // The flags are read and cleared under the lock, so a change that arrives during binding
        // sets them again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; only the included layout is rebound.
        executeBindingsOn(toolbarLayout);
    }

    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentUserBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user, root, attachToRoot, bindingComponent);
    }

    public static FragmentUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and is not attached.
        return bind(inflater.inflate(R.layout.fragment_user, null, false), bindingComponent);
    }

    public static FragmentUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; any other view, including one
        // already bound, throws.
        if ("layout/fragment_user_0".equals(view.getTag())) {
            return new FragmentUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
