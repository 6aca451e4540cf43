package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wy.headlines.R;
import com.wy.headlines.utils.InitAdUtil;

/**
 * Binding for R.layout.activity_splash: the app's icon, shown from the InitAdUtil variable
 * "init" (app:setIcon="@{init.Icon}").
 */
public class ActivitySplashBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included and no view is read by id. Only the root and the icon, which both
        // carry binding tags, are kept.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public final ImageView splashIcon;
    // variables
    private InitAdUtil mInit;


    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // There are 2 slots: 0 is the root RelativeLayout and 1 the icon.
        Object[] bindings = ActivitySplashBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.splashIcon = (ImageView) bindings[1];
        // The icon's binding tag is cleared once it has been mapped, like the root's.
        this.splashIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the init variable, 0x2 a full invalidation.
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 2 is the id of "init".
            case 2:
                setInit((InitAdUtil) variable);
                return true;
            default:
                // Any id other than "init" is refused and nothing is stored.
                return false;
        }
    }

    /**
     * There is no equality check. Setting the same instance, or null, still marks 0x1, notifies
     * property 2 and requests a rebind.
     */
    public void setInit(InitAdUtil Init) {
        this.mInit = Init;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that "init" changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public InitAdUtil getInit() {
        return mInit;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If neither bit is set this stays 0, and setIcon is not called at all.
        int initIcon = 0;

        // 0x3 covers both a new init and a full rebind. The first bind passes because the flags
        // start at -1.
        if ((dirtyFlags & 0x3L) != 0) {
            // read init.Icon: a static field, which the InitAdUtil that was set has picked for the
            // package
            initIcon = InitAdUtil.Icon;
        }
        // Icon is read from the class, not through mInit, so a null init still binds without
        // throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            InitAdUtil.setIcon(this.splashIcon, initIcon);
        }
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySplashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }

    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_splash is accepted. Any other view throws with its
        // tag in the message.
        if ("layout/activity_splash_0".equals(view.getTag())) {
            return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
