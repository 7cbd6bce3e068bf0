/*
 * Stand-in for the Google Pay wallet's client (play-services-wallet). Without the device's wallet
 * service it is never ready to pay, and a payment data request fails: no sheet is shown and
 * nothing is approved.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    PaymentsClient(Wallet.WalletOptions options) {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new IllegalStateException("No Google Pay wallet on this device"));
    }
}
