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

import com.wy.headlines.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for R.layout.dialog_menu, the channel menu: the tag list and its cancel and
 * confirm buttons.
 */
public class DialogMenuBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included. The three views are found only by their ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout_menu, 1);
        sViewsWithIds.put(R.id.flow_btn_cancel, 2);
        sViewsWithIds.put(R.id.flow_btn_confirm, 3);
    }

    /**
     * -1 and 0x1 both mean only "rebind all", because there is nothing else to track.
     */
    private long mDirtyFlags = -1L;
    public final Button flowBtnCancel;
    public final Button flowBtnConfirm;
    public final TagFlowLayout flowLayoutMenu;
    private final LinearLayout mboundView0;


    public DialogMenuBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange matches no id and returns false.
        super(bindingComponent, root, 0);
        // There are 4 slots: 0 is the root LinearLayout, 1 flow_layout_menu, 2 flow_btn_cancel and
        // 3 flow_btn_confirm.
        Object[] bindings = DialogMenuBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flowBtnCancel = (Button) bindings[2];
        this.flowBtnConfirm = (Button) bindings[3];
        this.flowLayoutMenu = (TagFlowLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been read, so a second bind() on this view
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
     * The layout declares no variables, so every id is refused.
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
     * Nothing in this layout is bound, so a bind only clears the flags. hasPendingBindings then
     * returns false.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogMenuBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_menu, root, attachToRoot, bindingComponent);
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_menu, null, false), bindingComponent);
    }

    public static DialogMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from dialog_menu is accepted. Any other view throws with its tag.
        if ("layout/dialog_menu_0".equals(view.getTag())) {
            return new DialogMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
