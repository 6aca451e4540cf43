/*
 * Binds the activity_web layout to typed fields: the constructor walks the inflated view tree
 * once, using the static id-to-slot table and the toolbar_normal include entry. It stores each
 * view, plus the included ToolbarNormalBinding, in a final field. The toolbar binding is
 * registered as a contained binding and as observed local field 0, so its changes set bit 0x1 and
 * its pending work runs from executeBindings. No binding variables exist, so a rebind only clears
 * the dirty bits and forwards to the toolbar. Instances come from the static inflate or bind
 * methods, which require the root view to carry this layout's tag.
 */
package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.wy.headlines.R;

public class ActivityWebBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, holds one include: layout toolbar_normal, whose binding lands in slot 1.
     * The table is sized for the 11 slots that mapBindings fills.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"toolbar_normal"}, new int[]{1}, new int[]{R.layout.toolbar_normal});
        // Maps view ids to slots 2 through 10 of the bindings array. For example, R.id.webView_web
        // goes to slot 5, which the constructor casts to WebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_layout, 2);
        sViewsWithIds.put(R.id.web_scrollview, 3);
        sViewsWithIds.put(R.id.progress_web, 4);
        sViewsWithIds.put(R.id.webView_web, 5);
        sViewsWithIds.put(R.id.layout_comment, 6);
        sViewsWithIds.put(R.id.recyclerView_comment, 7);
        sViewsWithIds.put(R.id.layout_edit_comment, 8);
        sViewsWithIds.put(R.id.edit_web_message, 9);
        sViewsWithIds.put(R.id.button_send_comment, 10);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * marks a change reported by the included toolbar. Every read and write is inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout adLayout;
    public final Button buttonSendComment;
    public final EditText editWebMessage;
    public final LinearLayout layoutComment;
    public final LinearLayout layoutEditComment;
    private final LinearLayout mboundView0;
    public final ProgressBar progressWeb;
    public final RecyclerView recyclerViewComment;
    public final ToolbarNormalBinding toolbarLayout;
    public final NestedScrollView webScrollview;
    public final WebView webViewWeb;


    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class to track one observed local field: the included toolbar
        // binding, at local id 0.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the toolbar binding, and slots 2 to 10 the views in
        // sViewsWithIds. A cast below throws ClassCastException if a view's type in the layout no
        // longer matches.
        Object[] bindings = ActivityWebBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adLayout = (FrameLayout) bindings[2];
        this.buttonSendComment = (Button) bindings[10];
        this.editWebMessage = (EditText) bindings[9];
        this.layoutComment = (LinearLayout) bindings[6];
        this.layoutEditComment = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched; setRootTag below then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        this.progressWeb = (ProgressBar) bindings[4];
        this.recyclerViewComment = (RecyclerView) bindings[7];
        this.toolbarLayout = (ToolbarNormalBinding) bindings[1];
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests
        // are routed through this one.
        setContainedBinding(this.toolbarLayout);
        this.webScrollview = (NestedScrollView) bindings[3];
        this.webViewWeb = (WebView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 sits above the toolbar bit 0x1. The child is invalidated too, so both rebind
            // in the same pass.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding or the toolbar binding has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        switch (variableId) {
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the toolbar binding registered in the constructor; any other id
                // returns false.
                return onChangeToolbarLayout((ToolbarNormalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarNormalBinding ToolbarLayout, int fieldId) {
        // Only field id 0 reported by the toolbar sets bit 0x1 and returns true to ask for a
        // rebind. Other field ids are ignored.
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
        // Takes and resets the dirty bits under the lock, so a change reported during the pass
        // sets bits again instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included toolbar binding's pending bindings as part of this pass.
        executeBindingsOn(toolbarLayout);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes become no LayoutParams. bind then
        // verifies the root's tag.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }

    public static ActivityWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or a view from another layout, fails this check and reaches the exception,
        // whose message prints the tag.
        if ("layout/activity_web_0".equals(view.getTag())) {
            return new ActivityWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
