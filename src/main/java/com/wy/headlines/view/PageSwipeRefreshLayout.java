package com.wy.headlines.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout around a ViewPager: a drag that is more sideways than downwards is left to
 * the pager (to change page) instead of starting a refresh.
 */
public class PageSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The distance in pixels a finger must move before the move counts as a drag.
     */
    private final int touchSlop;
    private float startX, startY;
    private boolean pagerDragging;

    public PageSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public PageSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                pagerDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the pager has the gesture, no later move is intercepted, even if it turns
                // downwards.
                if (pagerDragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // Example: with a slop of 16, dx 20 and dy 10 go to the pager, while dx 20 and dy
                // 30 stay here.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    pagerDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset at the end of each gesture so the next one starts undecided.
                pagerDragging = false;
                break;
        }
        // Any drag not given to the pager is judged by SwipeRefreshLayout itself.
        return super.onInterceptTouchEvent(ev);
    }
}
