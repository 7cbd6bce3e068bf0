/*
 * Lists the iDEAL banks as radio buttons and, on a check, replaces the screen with the
 * web-component payment fragment for that bank. The host must be an AdyenIdealActivity, whose
 * navigator does the replacement.
 */
package k60

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.bravatro.mobile.consumer.GreyhoundApplication
import de.braberio.payments.ui.ideal.AdyenIdealActivity
import e60.AdyenIdealFragmentBinding
import g70.AdyenWebComponentPayReservationFragment
import paymentmethods.AvailablePaymentMethods
import r50.PaymentMethod

/**
 * The choice of the shopper's bank for iDEAL, from the banks that the backend lists for the
 * method; a chosen bank leads on to paying on that bank's page.
 */
class AdyenIdealFragment : Fragment() {

    lateinit var availablePaymentMethods: AvailablePaymentMethods
    lateinit var binding: AdyenIdealFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenIdealFragmentBinding.inflate(inflater, container, false)
        // A missing adyen_ideal method or a null issuer list gives an empty list and so no
        // buttons.
        val issuers = availablePaymentMethods.methods().firstOrNull { it.key == "adyen_ideal" }?.issuers.orEmpty()
        for (issuer in issuers) {
            // The tag carries the issuer id that the check listener reads back.
            binding.issuerList.addView(RadioButton(requireContext()).apply { text = issuer.name; tag = issuer.id })
        }
        // Each check replaces the fragment again; if the checked view is not found, issuer is
        // passed as null.
        binding.issuerList.setOnCheckedChangeListener { group, checkedId ->
            (requireActivity() as AdyenIdealActivity).navigator.addRootFragment(
                AdyenWebComponentPayReservationFragment.getInstance(
                    supportedMethods = null,
                    initialPaymentMethod = PaymentMethod.ADYEN_IDEAL,
                    initialRedirectUrl = "appadyencheckout://consumer.example/ideal",
                    issuer = group.findViewById<RadioButton>(checkedId)?.tag as String?
                ),
                "AdyenWebComponentPayReservationFragment"
            )
        }
        return binding.root
    }
}
