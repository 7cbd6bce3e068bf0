/*
 * Attached to the try-again button when DetailCallback.onFailure reports a network failure; a
 * click reruns the adapter's loadDetails with that callback's row and holder, so a new details
 * request starts.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;

class RetryTapListener implements View.OnClickListener {

    final DetailCallback detailCallback;

    RetryTapListener(DetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onClick(View v) {
        DetailCallback detailCallback = this.detailCallback;
        detailCallback.adapter.loadDetails(detailCallback.row, detailCallback.holder);
    }
}
