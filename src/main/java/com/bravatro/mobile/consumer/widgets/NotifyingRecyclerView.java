/*
 * Forwards every scroll step to one listener. When scrolling comes to rest, it also reports the
 * first and last visible positions, but only if they differ from the ones last reported. The range
 * report needs a LinearLayoutManager or a subclass of it; with any other layout manager only
 * scroll steps are reported.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that tells its listener when it scrolls, and, when a scroll has settled, which rows are
 * on screen if that range changed.
 */
public class NotifyingRecyclerView extends RecyclerView {

    public interface OnScrollChangedListener {
        void onPositionChanged(int scrollRangeStart, int scrollRangeEnd);

        void onScrollChanged(RecyclerView recyclerView, int dx, int dy);
    }

    private OnScrollChangedListener listener;
    /**
     * Both start at -1, so the first settle reports its range. An empty list also yields -1 and
     * -1, so it is not reported.
     */
    private int rangeStart = -1;
    private int rangeEnd = -1;

    public NotifyingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (listener == null) {
            return;
        }
        listener.onScrollChanged(this, dx, dy);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (listener != null && state == SCROLL_STATE_IDLE && getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            int start = manager.findFirstVisibleItemPosition();
            int end = manager.findLastVisibleItemPosition();
            // Example: after a report of 3 to 9, a fling ending on 3 to 9 again stays silent,
            // while one ending on 4 to 10 reports.
            if (start != rangeStart || end != rangeEnd) {
                rangeStart = start;
                rangeEnd = end;
                listener.onPositionChanged(start, end);
            }
        }
    }
}
