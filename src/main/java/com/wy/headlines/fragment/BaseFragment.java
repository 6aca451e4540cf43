/*
 * Base for lazily loaded fragment pages: it inflates a data-binding layout once, hands the
 * subclass its bound view, and turns the pager's user-visible hint into onFragmentVisibleChange
 * calls. onCreate resets the two flags. onCreateView inflates getLayout() and calls the subclass
 * hook. Visibility is then reported by setUserVisibleHint, or by onViewCreated for a page that is
 * already visible when it is created. getFooterViewHolder lets subclasses reach the last list row.
 */
package com.wy.headlines.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    /**
     * Set once a visibility hint arrives after the binding exists; onViewCreated reads it to skip
     * its own callback.
     */
    private boolean hasCreateView;
    private boolean isFragmentVisible;
    private ViewDataBinding binding;
    public static String MENU = "MENU";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that comes before the view exists is ignored here, and onViewCreated reports it
        // later.
        if (binding == null) {
            return;
        }
        hasCreateView = true;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // Hidden is reported only after a reported visible, so a page that was never shown gets no
        // false call.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so the same root is returned and the
        // layout is inflated once per instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        }
        //初始化控件
        onCreateView(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化变量
        initVariable();
    }

    /**
     * 可见状态变化时回调
     */
    public abstract void onFragmentVisibleChange(boolean isVisible);

    /**
     * 初始化变量
     */
    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    /**
     * 布局绑定后回调
     */
    protected abstract void onCreateView(Bundle savedInstanceState);


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //首次创建且可见时未经过 setUserVisibleHint，需在此手动回调
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    /***
     * 获取绑定View布局
     */
    protected abstract int getLayout();

    public ViewDataBinding getBinding() {
        return binding;
    }

    public RecyclerView.ViewHolder getFooterViewHolder(List mData, RecyclerView.Adapter mAdapter, RecyclerView view){
        RecyclerView.ViewHolder holder = null;
        // Looks up the view at the last adapter position; with 21 items that is position 20. The
        // result is null when that row is not laid out or the list is empty, so callers must
        // handle null.
        if (mData.size() > 0 && view.getLayoutManager().findViewByPosition(mAdapter.getItemCount()-1) != null){
            View footerView = view.getLayoutManager().findViewByPosition(mAdapter.getItemCount()-1);
            if (view.getChildViewHolder(footerView) != null){
                holder = view.getChildViewHolder(footerView);
            }
        }
        return holder;
    }

}
