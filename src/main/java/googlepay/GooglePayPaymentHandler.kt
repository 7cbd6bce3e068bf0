package googlepay

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import j60.GooglePayPayReservationFragment

/**
 * Google Pay for the payment method choice: asks the device's wallet whether it is ready to pay
 * with the cards that the Google Pay screen offers.
 */
class GooglePayPaymentHandler(private val activity: Activity) {

    fun checkReadyToPay(): Task<Boolean> =
        Wallet.getPaymentsClient(activity, Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build())
            .isReadyToPay(IsReadyToPayRequest.fromJson(GooglePayPayReservationFragment.PAYMENT_METHODS))
}
