package com.bravatro.mobile.consumer.widgets.adapter.checkin;

/**
 * A tap on a check-in row, by its position.
 */
public interface CheckInClickCallback {
    void onClick(int position);
}
