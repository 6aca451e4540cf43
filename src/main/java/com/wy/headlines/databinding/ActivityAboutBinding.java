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

/**
 * Binding for R.layout.activity_about, the 关于我们 (about) screen: its included
 * toolbar_normal, which holds the toolbar, and
 * the app's icon, name, version and the server's text about it.
 */
public class ActivityAboutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the included toolbar_normal; slots 2 to 5 are its own views, read by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 is the root. The include inside it fills slot 1 with a ToolbarNormalBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_normal"}, new int[]{1}, new int[]{R.layout.toolbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_about_icon, 2);
        sViewsWithIds.put(R.id.text_about_name, 3);
        sViewsWithIds.put(R.id.text_about_version, 4);
        sViewsWithIds.put(R.id.text_about_info, 5);
    }

    /**
     * -1 marks every flag dirty before the first bind. invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final ToolbarNormalBinding toolbarLayout;
    public final ImageView imageAboutIcon;
    public final TextView textAboutName;
    public final TextView textAboutVersion;
    public final TextView textAboutInfo;


    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the count of watched local fields. The only one is the toolbar binding, local field
        // 0.
        super(bindingComponent, root, 1);
        // 6 slots: root, toolbar include and four views.
        Object[] bindings = ActivityAboutBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, before setRootTag tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarNormalBinding) bindings[1];
        // Makes the toolbar binding a child of this one.
        setContainedBinding(this.toolbarLayout);
        this.imageAboutIcon = (ImageView) bindings[2];
        this.textAboutName = (TextView) bindings[3];
        this.textAboutVersion = (TextView) bindings[4];
        this.textAboutInfo = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the whole layout dirty. 0x1 is set when the toolbar reports a change.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so it rebinds with this one.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any flag here or in the toolbar is set.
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
     * The layout has no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    /**
     * Only local field 0, the toolbar binding, is watched. Other fields change nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarNormalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarNormalBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a flag. Other ids are ignored and report no change.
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
        synchronized (this) {
            // Read and cleared under the lock, so changes that arrive during the bind set flags
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; only the included layout is rebound.
        executeBindingsOn(toolbarLayout);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil creates this class from the layout id. The view is added to root only when
     * attachToRoot is true.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated without a parent, so the root's layout parameters from the XML are not applied.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag throws a RuntimeException naming the tag it has.
        if ("layout/activity_about_0".equals(view.getTag())) {
            return new ActivityAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
