/*
 * Try-again listener set by FetchCallback.onFailure; clicking runs loadDetails for the callback's
 * row and holder, which takes a fresh version and position snapshot.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;

class RetryOnClickListenerCopy implements View.OnClickListener {
    final FetchCallback callback;

    RetryOnClickListenerCopy(FetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        FetchCallback c = callback;
        c.adapter.loadDetails(c.rowState, c.holder);
    }
}
