/*
 * Collects a new card from three text fields and passes it on once the pay button confirms it. Any
 * edit in any field rebuilds the card payment data from all three fields. It stores the result in
 * the view model's cardPaymentData, or null while a field is empty or the expiry does not split
 * into exactly two parts. The view model's results are then read as one-off events; only a
 * PayConfirmed event leads on. Its card data goes into the arguments of a reservation payment
 * fragment, which is added as the new root.
 */
package b60

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import de.braberio.payments.ui.creditcard.AdyenCreditCardActivity
import de.braberio.payments.ui.creditcard.entity.AdyenCardPaymentData
import de.braberio.payments.ui.creditcard.input.AdyenCreditCardInputViewModel
import e60.AdyenCreditCardInputFragmentBinding
import data.PassengerStore
import reservation.ReservationStore
import reservationinfo.ReservationInfoProvider
import com.bravatro.mobile.consumer.GreyhoundApplication
import tracking.Analytics
import w50.AdyenCreditCardPayReservationFragment
import w50.AdyenPayReservationFragment

/**
 * New card entry: the card number, expiry (MM/YY) and security code make the card payment data;
 * pay confirms it and moves on to paying the reservation with it.
 */
class AdyenCreditCardInputFragment : Fragment() {

    lateinit var binding: AdyenCreditCardInputFragmentBinding
    lateinit var viewModel: AdyenCreditCardInputViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider keyed to this fragment calls the factory only when it holds no
        // instance yet, so the view model built from the app component's stores and analytics
        // survives a configuration change.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AdyenCreditCardInputViewModel(ReservationInfoProvider((requireActivity().application as GreyhoundApplication).appComponent.get(ReservationStore::class.java),
                    (requireActivity().application as GreyhoundApplication).appComponent.get(PassengerStore::class.java)),
                    (requireActivity().application as GreyhoundApplication).appComponent.get(Analytics::class.java)) as T
        })[AdyenCreditCardInputViewModel::class.java]
        binding = AdyenCreditCardInputFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // With the view lifecycle owner set, observable values bound in the layout update the
        // views while the view exists and stop after it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // One watcher serves all three fields, so each edit rebuilds the data from the current
            // text of every field, not only the one just changed.
            override fun afterTextChanged(s: Editable?) = viewModel.cardPaymentData.set(cardPaymentData())
        }
        binding.cardNumber.addTextChangedListener(watcher)
        binding.expiryDate.addTextChangedListener(watcher)
        binding.securityCode.addTextChangedListener(watcher)
        // The click only asks the view model to confirm; moving on waits for the result observed
        // below.
        binding.payButton.setOnClickListener { viewModel.confirmPayment(false) }
        // getContentIfNotHandled hands out an event's content once, so a result redelivered to a
        // recreated view does not add the payment fragment twice; states other than PayConfirmed
        // are dropped here.
        viewModel.results.observe(viewLifecycleOwner) { event ->
            val state = event.getContentIfNotHandled() as? AdyenCreditCardInputViewModel.CreditCardInputState.PayConfirmed
                ?: return@observe
            val fragment = AdyenCreditCardPayReservationFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(AdyenPayReservationFragment.ARG_PAYMENT_DATA, state.cardPaymentData)
            }
            (requireActivity() as AdyenCreditCardActivity).navigator
                .addRootFragment(fragment, "AdyenCreditCardPayReservationFragment", true)
        }
    }

    /** The card as entered, once every field is filled and the expiry reads MM/YY; else null. */
    private fun cardPaymentData(): AdyenCardPaymentData? {
        // A number typed in groups, such as "4111 1111 1111 1111", is kept as "4111111111111111".
        val number = binding.cardNumber.text.toString().replace(" ", "")
        // Only text with exactly one slash gives two parts: "07/29" yields ["07", "29"], while
        // "0729" yields one part and "07/29/1" yields three, and both make the method return null.
        val expiry = binding.expiryDate.text.toString().split("/")
        val securityCode = binding.securityCode.text.toString()
        if (number.isEmpty() || securityCode.isEmpty() || expiry.size != 2) {
            return null
        }
        val card = CardPaymentMethod()
        card.encryptedCardNumber = number
        // Each part is trimmed, so "07 / 29" gives month "07" and year "29"; apart from that,
        // month and year are passed on as typed.
        card.encryptedExpiryMonth = expiry[0].trim()
        card.encryptedExpiryYear = expiry[1].trim()
        card.encryptedSecurityCode = securityCode
        return AdyenCardPaymentData(card, null)
    }
}
