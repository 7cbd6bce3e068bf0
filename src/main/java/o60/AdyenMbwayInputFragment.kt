/*
 * Shows the MB WAY phone entry and keeps the view model's payment method matched to what is typed.
 * onCreateView gets the view model from a ViewModelProvider scoped to this fragment, builds it
 * with the Analytics from the application's component, inflates the binding and hands the view
 * model to it. onViewCreated then attaches a watcher to the phone field, which relies on the
 * binding that onCreateView assigned.
 */
package o60

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.adyen.checkout.components.model.payments.request.MBWayPaymentMethod
import com.bravatro.mobile.consumer.GreyhoundApplication
import de.braberio.payments.ui.mbway.input.AdyenMbWayInputViewModel
import e60.AdyenMbwayInputFragmentBinding
import tracking.Analytics

/** MB WAY entry: the shopper's phone number makes the payment method; pay is enabled once one is entered. */
class AdyenMbwayInputFragment : Fragment() {

    lateinit var binding: AdyenMbwayInputFragmentBinding
    internal lateinit var viewModel: AdyenMbWayInputViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory runs only when this fragment's store holds no view model yet; a recreated
        // view gets the existing one back.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AdyenMbWayInputViewModel((requireActivity().application as GreyhoundApplication).appComponent.get(Analytics::class.java)) as T
        })[AdyenMbWayInputViewModel::class.java]
        binding = AdyenMbwayInputFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Ties bound LiveData to the view's lifecycle, not the fragment's, so updates stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Trimming means spaces alone count as empty, and "  123  " is stored as "123".
                val number = s.toString().trim()
                // A fresh payment method is set on each edit, so the view model always holds the
                // latest number or null.
                viewModel.paymentMethod.set(if (number.isEmpty()) null else MBWayPaymentMethod().apply { telephoneNumber = number })
            }
        })
    }
}
