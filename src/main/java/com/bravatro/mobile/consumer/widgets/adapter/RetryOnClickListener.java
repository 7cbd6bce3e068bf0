/*
 * Click handler for the try-again button that reissues the details request for the row and holder
 * held by the given FetchCallback.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;

class RetryOnClickListener implements View.OnClickListener {
    final FetchCallback callback;

    RetryOnClickListener(FetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        FetchCallback c = callback;
        c.adapter.loadDetails(c.rowState, c.holder);
    }
}
