// Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyang's flowlayout library, not served by
// any registry here): the tags a TagFlowLayout shows, one view per item, and the positions to
// show selected at first.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike the library's TagAdapter, this one has no notifyDataChanged and no onSelected or
 * unSelected callbacks.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> preChecked = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Selects these positions; a layout showing this adapter is redrawn with them selected.
     */
    public void setSelectedList(int... poses) {
        preChecked.clear();
        for (int pos : poses) {
            preChecked.add(pos);
        }
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
