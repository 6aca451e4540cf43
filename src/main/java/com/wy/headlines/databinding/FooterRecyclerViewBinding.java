package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wy.headlines.R;

/**
 * Binding for R.layout.footer_recycler_view, the last row of a list: a progress bar and a
 * message.
 */
public class FooterRecyclerViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included. The progress bar and the message are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_progress_bar, 1);
        sViewsWithIds.put(R.id.footer_loading_text, 2);
    }

    /**
     * -1 and 0x1 both just mean "rebind all". No other bit is used.
     */
    private long mDirtyFlags = -1L;
    public final TextView footerLoadingText;
    public final ProgressBar footerProgressBar;
    private final LinearLayout mboundView0;


    public FooterRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // There are 3 slots: 0 is the root LinearLayout, 1 footer_progress_bar and 2
        // footer_loading_text.
        Object[] bindings = FooterRecyclerViewBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.footerLoadingText = (TextView) bindings[2];
        this.footerProgressBar = (ProgressBar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after it has been read. Calling bind() on this view again
        // would throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first bind is requested only once every field is set.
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
     * The layout has no variables, so any id gets false.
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
     * No view here is bound, so a bind only resets the flags to 0.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FooterRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FooterRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FooterRecyclerViewBinding) DataBindingUtil.inflate(inflater, R.layout.footer_recycler_view, root, attachToRoot, bindingComponent);
    }

    public static FooterRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FooterRecyclerViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.footer_recycler_view, null, false), bindingComponent);
    }

    public static FooterRecyclerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FooterRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any layout but footer_recycler_view throws, and the message carries its tag.
        if ("layout/footer_recycler_view_0".equals(view.getTag())) {
            return new FooterRecyclerViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
