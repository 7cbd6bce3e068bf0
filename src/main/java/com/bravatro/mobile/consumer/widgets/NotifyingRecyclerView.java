package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that tells its listener when it scrolls and which rows are on screen after.
 */
public class NotifyingRecyclerView extends RecyclerView {

    public interface OnScrollChangedListener {
        void onPositionChanged(int scrollRangeStart, int scrollRangeEnd);

        void onScrollChanged(RecyclerView recyclerView, int dx, int dy);
    }

    private OnScrollChangedListener listener;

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
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            listener.onPositionChanged(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
        }
    }
}
