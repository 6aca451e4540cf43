package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wy.headlines.R;

/**
 * Binding for R.layout.activity_main: the frame the tab fragments are shown in and the
 * included bottom bar (bottom_bar_main) that switches them.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the included bottom_bar_main, slot 2 the content frame.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"bottom_bar_main"}, new int[]{1}, new int[]{R.layout.bottom_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 2);
    }

    private long mDirtyFlags = -1L;
    public final BottomBarMainBinding bottomBar;
    public final FrameLayout mainContent;
    private final LinearLayout mboundView0;


    /**
     * The 1 is the number of observed local fields. Field 0 is the included bottom bar, which
     * onFieldChange watches.
     */
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has 3 slots: 0 is the root LinearLayout, 1 the bottom bar binding and 2
        // main_content.
        Object[] bindings = ActivityMainBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomBar = (BottomBarMainBinding) bindings[1];
        // Ties the bottom bar to this binding, so executeBindings below rebinds it.
        setContainedBinding(this.bottomBar);
        this.mainContent = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's "layout/activity_main_0" tag once it has been read. Calling bind() on
        // this same view again would then throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is set only by onChangeBottomBar. The bottom bar is invalidated as well, so
            // its own views are rebound too.
            mDirtyFlags = 0x2L;
        }
        bottomBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included bottom bar counts as pending here.
        if (bottomBar.hasPendingBindings()) {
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
                return onChangeBottomBar((BottomBarMainBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBar(BottomBarMainBinding BottomBar, int fieldId) {
        switch (fieldId) {
            // Field 0 means the whole bottom bar binding changed, and returning true asks for a
            // rebind. Every other field id is ignored.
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
        // The flags are read and cleared under the lock. A change that lands during this bind sets
        // them again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; only the included layout is rebound.
        executeBindingsOn(bottomBar);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind().
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_main carries this tag. Any other view, or one already
        // bound, throws with the tag it has.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
