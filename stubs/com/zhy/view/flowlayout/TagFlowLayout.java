// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (hongyang's flowlayout library, not served by
// any registry here): a FlowLayout showing a TagAdapter's views; a tap selects or unselects a tag
// (a view's selected state shows it), up to setMaxSelectCount tags (no limit when below 1).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    /**
     * The selected positions, in no particular order.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(v, position);
                }
            });
            if (adapter.getPreCheckedList().contains(i)) {
                selected.add(i);
                view.setSelected(true);
            }
            addView(view);
        }
    }

    private void toggle(View view, int position) {
        if (selected.remove(position)) {
            view.setSelected(false);
        } else if (maxSelectCount < 1 || selected.size() < maxSelectCount) {
            selected.add(position);
            view.setSelected(true);
        }
    }
}
