package d60

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import e60.AdyenSavedCreditCardInputFragmentBinding

/** Entry of a saved card's security code; the saved card is given by "saved_credit_card_id". */
class AdyenSavedCreditCardInputFragment : Fragment() {

    lateinit var binding: AdyenSavedCreditCardInputFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenSavedCreditCardInputFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
