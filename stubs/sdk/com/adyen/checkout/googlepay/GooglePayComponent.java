/*
 * Stand-in for Adyen's Google Pay component (com.adyen.checkout:googlepay, which no registry here
 * serves): the member the app calls. It hands the Google Pay sheet's answer to the screen that
 * made it; it approves nothing by itself.
 */
package com.adyen.checkout.googlepay;

import android.content.Intent;

public class GooglePayComponent {

    /** Takes the payment sheet's answer. */
    public interface ResultListener {
        void onResult(int resultCode, Intent data);
    }

    private final ResultListener listener;

    public GooglePayComponent(ResultListener listener) {
        this.listener = listener;
    }

    public void handleActivityResult(int resultCode, Intent data) {
        listener.onResult(resultCode, data);
    }
}
