/*
 * Runs three backend calls through NetworkResult.execute, each with the same connection checker,
 * converter factory and error-string provider. The client-token call hands back the raw
 * NetworkResult. A committed payment is mapped to PaymentCommitResult, and saving an account to
 * SavePaymentMethodResult.
 */
package gy

import de.braberio.network.entity.payment.RemotePayPalPaymentDetails
import de.braberio.network.entity.payment.paypal.GetPayPalClientTokenRequestParams
import de.braberio.network.entity.payment.paypal.GetPayPalClientTokenResponse
import de.braberio.payments.ui.paypal.PayPalSaveMethodParams
import de.braberio.payments.ui.paypal.SavePaymentMethodResult
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Converter
import ry.RecurringDetails

/**
 * Gets PayPal's client token, commits PayPal payments and saves PayPal accounts through the
 * backend; runs on the calling thread.
 */
class PayPalRepository(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) {

    /**
     * Returned unmapped, so the caller matches Success and Error itself.
     */
    fun getClientToken(paymentSignature: String): NetworkResult<GetPayPalClientTokenResponse> =
        NetworkResult.execute(
            networkService.payPalClientToken(GetPayPalClientTokenRequestParams(paymentSignature)),
            connectionChecker, converterFactory, errorStringProvider
        )

    /**
     * The caller's passenger count comes first here, but commitPayPal takes the reservation id
     * first.
     */
    fun startPayment(
        numberOfPassengers: Int,
        reservationId: String,
        email: String?,
        returnUrl: String,
        signature: String,
        paymentDetails: RemotePayPalPaymentDetails
    ): PaymentCommitResult {
        val call = networkService.commitPayPal(reservationId, numberOfPassengers, email, returnUrl, signature, paymentDetails)
        // Success keeps the payment hash. When the response carries a payment method token, it
        // becomes RecurringDetails with null as its first argument; otherwise the recurring
        // details are null. Error keeps only the error's message text.
        return when (val result = NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)) {
            is NetworkResult.Success -> PaymentCommitResult.Success(
                PaymentCommitResult.Response(
                    result.data.paymentHash,
                    result.data.paymentRecurringDetails?.paymentMethodToken?.let { RecurringDetails(null, it) }
                )
            )
            is NetworkResult.Error -> PaymentCommitResult.Failure(result.error.message())
        }
    }

    fun savePaypal(params: PayPalSaveMethodParams): SavePaymentMethodResult {
        val call = networkService.savePayPal(
            params.cartId, params.savedCustomerId, params.email, params.paymentMethodToken,
            params.numberOfPassengers, params.paymentSignature
        )
        // The success body is not read: any success means saved, and an error carries its message.
        return when (val result = NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)) {
            is NetworkResult.Success -> SavePaymentMethodResult.Success
            is NetworkResult.Error -> SavePaymentMethodResult.Failure(result.error.message())
        }
    }
}
