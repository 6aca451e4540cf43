package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wy.headlines.R;

/**
 * Binding for R.layout.activity_search, the search screen: its included
 * toolbar_normal, which holds the toolbar, and
 * the keyword box and button, the no-data text and the result list.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the included toolbar_normal; slots 2 to 5 are its own views, read by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_normal"}, new int[]{1}, new int[]{R.layout.toolbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_search, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.text_search_null, 4);
        sViewsWithIds.put(R.id.recyclerView_search, 5);
    }

    /**
     * -1 sets every bit, 0x1 and 0x2 included, so everything counts as dirty before the first
     * bind.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final ToolbarNormalBinding toolbarLayout;
    public final EditText editSearch;
    public final Button btnSearch;
    public final TextView textSearchNull;
    public final RecyclerView recyclerViewSearch;


    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0 in onFieldChange is the included toolbar.
        super(bindingComponent, root, 1);
        // There are 6 slots: 0 is the root LinearLayout, 1 the toolbar binding, and 2 to 5 are the
        // views mapped above by id.
        Object[] bindings = ActivitySearchBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been read, so bind() would refuse this view a
        // second time.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarNormalBinding) bindings[1];
        // Makes the toolbar a child of this binding, so executeBindings rebinds it.
        setContainedBinding(this.toolbarLayout);
        this.editSearch = (EditText) bindings[2];
        this.btnSearch = (Button) bindings[3];
        this.textSearchNull = (TextView) bindings[4];
        this.recyclerViewSearch = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only 0x2. The toolbar is invalidated too, so both bindings report
            // pending work.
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
        // The toolbar's pending work keeps this binding pending as well.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout has no variables, so any id returns false and nothing is stored.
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
        switch (fieldId) {
            // Only field 0, a change of the whole toolbar binding, marks 0x1 and asks for a
            // rebind. Any other field returns false.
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
        // Take and reset the flags in one locked step. Flags set after this point wait for the
        // next bind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; only the included layout is rebound.
        executeBindingsOn(toolbarLayout);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, layout params from a parent are not applied. The tag is then checked in
        // bind().
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the layout the view came from. A view from any other layout throws, and
        // the message carries its tag.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
