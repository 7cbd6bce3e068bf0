/*
 * Stand-in for the Google Pay wallet's helper that shows the payment sheet for a payment data
 * task and answers the activity with the request code (play-services-wallet). The sheet exists
 * only on a device with the wallet service; a failed task shows nothing.
 */
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }
}
