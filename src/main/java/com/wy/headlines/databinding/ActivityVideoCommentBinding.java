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

import com.wy.headlines.R;

/**
 * Binding for R.layout.activity_video_comment, the video comments screen: its included
 * toolbar_normal, which holds the toolbar, and
 * the comment list, the comment box and its send button.
 */
public class ActivityVideoCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the included toolbar_normal; slots 2 to 4 are its own views, read by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar_normal"}, new int[]{1}, new int[]{R.layout.toolbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_video_comment, 2);
        sViewsWithIds.put(R.id.edit_video_comment, 3);
        sViewsWithIds.put(R.id.btn_send_video_comment, 4);
    }

    /**
     * Starting at -1 leaves every bit dirty until the first bind.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final ToolbarNormalBinding toolbarLayout;
    public final RecyclerView recyclerViewVideoComment;
    public final EditText editVideoComment;
    public final Button btnSendVideoComment;


    public ActivityVideoCommentBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the included toolbar, handled as slot 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // There are 5 slots: 0 is the root LinearLayout, 1 the toolbar binding, 2 the comment
        // list, 3 the comment box and 4 the send button.
        Object[] bindings = ActivityVideoCommentBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after it has been read. Calling bind() on this view again
        // would throw.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarNormalBinding) bindings[1];
        // Makes the toolbar a child of this binding, rebound from executeBindings.
        setContainedBinding(this.toolbarLayout);
        this.recyclerViewVideoComment = (RecyclerView) bindings[2];
        this.editVideoComment = (EditText) bindings[3];
        this.btnSendVideoComment = (Button) bindings[4];
        setRootTag(root);
        // This runs last because it reaches toolbarLayout, which must already be assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets 0x2. The toolbar is invalidated as well, so its views are
            // refreshed too.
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
        // Pending work in the toolbar keeps this binding pending.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout has no variables, so any id returns false.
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
            // Only a change of the whole toolbar binding (field 0) marks 0x1 and requests a
            // rebind. Other fields return false.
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
        // Read and reset the flags in one locked step. Later changes set them again for the next
        // bind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; only the included layout is rebound.
        executeBindingsOn(toolbarLayout);
    }

    public static ActivityVideoCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // root gives the layout params. The view is attached to it only when attachToRoot is true.
        return (ActivityVideoCommentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_comment, root, attachToRoot, bindingComponent);
    }

    public static ActivityVideoCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and without attaching, then tag-checked in bind().
        return bind(inflater.inflate(R.layout.activity_video_comment, null, false), bindingComponent);
    }

    public static ActivityVideoCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from activity_video_comment throws with its tag in the message.
        if ("layout/activity_video_comment_0".equals(view.getTag())) {
            return new ActivityVideoCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
