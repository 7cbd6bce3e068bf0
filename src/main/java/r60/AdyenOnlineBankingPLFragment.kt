/*
 * Shows Adyen's issuer list for Polish online banking, built from the issuers the backend lists
 * for that method. When the shopper picks a bank, the hosting activity's navigator replaces the
 * root fragment with the web-component payment fragment. That fragment is preset to this method,
 * its redirect address and the chosen issuer. The host must be an AdyenOnlineBankingPLActivity, or
 * the cast in the callback fails.
 */
package r60

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.adyen.checkout.onlinebankingpl.OnlineBankingPLComponent
import com.bravatro.mobile.consumer.GreyhoundApplication
import de.braberio.payments.ui.onlinebankingpl.AdyenOnlineBankingPLActivity
import e60.AdyenOnlineBankingPlFragmentBinding
import g70.AdyenWebComponentPayReservationFragment
import paymentmethods.AvailablePaymentMethods
import r50.PaymentMethod

/**
 * The choice of the shopper's bank for Polish online banking, from the banks that the backend
 * lists for the method; a chosen bank leads on to paying on that bank's page.
 */
class AdyenOnlineBankingPLFragment : Fragment() {

    /**
     * Injected in onCreate, before onCreateView reads it.
     */
    lateinit var availablePaymentMethods: AvailablePaymentMethods
    /**
     * Set in onCreateView; its root is the view the fragment returns.
     */
    lateinit var binding: AdyenOnlineBankingPlFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenOnlineBankingPlFragmentBinding.inflate(inflater, container, false)
        // Uses the first method keyed "adyen_online_banking_pl". If that method is absent or has
        // no issuers, the list is empty.
        val issuers = availablePaymentMethods.methods().firstOrNull { it.key == "adyen_online_banking_pl" }?.issuers.orEmpty()
        // Each issuer becomes a two-element array of id then name. The callback receives the
        // chosen payment method and passes its issuer on. supportedMethods is null here.
        val component = OnlineBankingPLComponent(issuers.map { arrayOf(it.id, it.name) }) { paymentMethod ->
            (requireActivity() as AdyenOnlineBankingPLActivity).navigator.addRootFragment(
                AdyenWebComponentPayReservationFragment.getInstance(
                    supportedMethods = null,
                    initialPaymentMethod = PaymentMethod.ADYEN_ONLINE_BANKING_PL,
                    initialRedirectUrl = "appadyencheckout://consumer.example/onlinebankingpl",
                    issuer = paymentMethod.issuer
                ),
                "AdyenWebComponentPayReservationFragment"
            )
        }
        // Hooks the component up to the layout's issuer list view.
        binding.issuerList.attach(component)
        return binding.root
    }
}
