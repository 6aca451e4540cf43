// Stand-in for com.cooltechworks.views.shimmer.ShimmerRecyclerView (the ShimmerRecyclerView
// library, not served by any registry here): a plain RecyclerView, the only part the app uses.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ShimmerRecyclerView extends RecyclerView {

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    /**
     * Shimmer attributes are ignored here, unlike the library.
     */
    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
