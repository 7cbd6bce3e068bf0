/*
 * Reads the payment method, the bank and the return URL from its arguments and builds the method
 * details the request needs. It then passes the base class's startRedirect two functions: one
 * makes the payment call, and one picks the redirect URL out of the response. The host hands the
 * returning Intent back through handleRedirect. Build it with getInstance, because onViewCreated
 * requires the method and return-URL arguments.
 */
package g70

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.model.payments.request.IdealPaymentMethod
import com.adyen.checkout.components.model.payments.request.OnlineBankingPLPaymentMethod
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.webcomponent.AdyenWebComponentRequestParams
import e60.AdyenWebComponentPayReservationFragmentBinding
import r50.PaymentMethod
import w50.AdyenPayReservationFragment
import w50.AdyenRedirectHandler

/**
 * Pays the reservation on the provider's page (a redirect method, with the bank chosen where there
 * is one): the shopper is sent there and comes back through the redirect URL, and the
 * reservation's payment is then read again.
 */
class AdyenWebComponentPayReservationFragment : AdyenPayReservationFragment<PaymentMethod>(), AdyenRedirectHandler {

    lateinit var binding: AdyenWebComponentPayReservationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenWebComponentPayReservationFragmentBinding.inflate(inflater, container, false)
        // Progress starts hidden until the base class reports work.
        showProgress(false)
        // retry comes from the base class and may be null, in which case a click does nothing.
        binding.retry.setOnClickListener { retry?.invoke() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored fragments skip this, so a recreated screen does not start a second payment
        // request.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            // Throws if the argument is missing or is not a PaymentMethod constant name.
            val method = PaymentMethod.valueOf(arguments.getString(ARG_PAYMENT_METHOD)!!)
            // Covers every method. Sofort has no details object, so details stays null and no
            // issuer is set. For the other methods the issuer is null when getInstance was given
            // none.
            val details = when (method) {
                PaymentMethod.ADYEN_IDEAL -> IdealPaymentMethod()
                PaymentMethod.ADYEN_ONLINE_BANKING_PL -> OnlineBankingPLPaymentMethod()
                PaymentMethod.ADYEN_SOFORT -> null
            }?.apply { issuer = arguments.getString(ARG_ISSUER) }
            // The first function builds the request from the reservation data it receives. The
            // method name is lowercased, so ADYEN_IDEAL becomes "adyen_ideal". The second function
            // returns null when the response's action is not a RedirectAction.
            startRedirect({
                networkService.payByWebComponent(AdyenWebComponentRequestParams(
                    it.email, it.reservationId, totalInCents = it.totalInCents, currency = it.currency,
                    returnUrl = arguments.getString(ARG_REDIRECT_URL)!!, signature = it.signature,
                    payment = RemotePaymentDetails(method = method.name.lowercase(), adyenPaymentMethodDetails = details),
                    garsatiaDeviceId = null,
                ))
            }) { (it.action as? RedirectAction)?.url }
        }
    }

    /**
     * The shopper's return through the return URL arrives here and goes to the base class's
     * handling.
     */
    override fun handleRedirect(intent: Intent) = onRedirectIntent(intent)

    override fun showProgress(progress: Boolean) {
        binding.progress.visibility = if (progress) View.VISIBLE else View.GONE
        // Showing progress hides any earlier error and the retry button. Hiding progress leaves
        // both as they are.
        if (progress) {
            binding.errorMessage.visibility = View.GONE
            binding.retry.visibility = View.GONE
        }
    }

    override fun showError(message: String) {
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
        // Retry appears together with the error so the user can start over.
        binding.retry.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_SUPPORTED_METHODS = "supported_methods"
        private const val ARG_PAYMENT_METHOD = "payment_method"
        private const val ARG_REDIRECT_URL = "redirect_url"
        private const val ARG_ISSUER = "issuer"

        fun getInstance(
            supportedMethods: List<PaymentMethod>?,
            initialPaymentMethod: PaymentMethod,
            initialRedirectUrl: String,
            issuer: String? = null,
        ) = AdyenWebComponentPayReservationFragment().apply {
            arguments = Bundle().apply {
                // A null list is stored as a null argument, otherwise the enum constant names.
                putStringArrayList(ARG_SUPPORTED_METHODS, supportedMethods?.mapTo(ArrayList()) { it.name })
                putString(ARG_PAYMENT_METHOD, initialPaymentMethod.name)
                putString(ARG_REDIRECT_URL, initialRedirectUrl)
                putString(ARG_ISSUER, issuer)
            }
        }
    }
}
