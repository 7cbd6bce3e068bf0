/*
 * Fills the invoice name and address fields from the store. On save, it checks that both trimmed
 * values are non-empty, then stores them and closes the screen.
 */
package paymentui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravatro.mobile.consumer.GreyhoundApplication
import com.bravatro.mobile.consumer.R
import invoice.InvoiceStore
import nt.FragmentInvoiceBinding

/** The invoice address form: a name and an address, both needed; saving keeps them for the payment. */
class InvoiceFragment : Fragment() {

    lateinit var invoiceStore: InvoiceStore
    lateinit var navigator: InvoiceNavigator

    /**
     * Injection precedes super.onCreate so the store and navigator exist before the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInvoiceBinding.inflate(inflater, container, false)
        binding.name.setText(invoiceStore.name())
        binding.address.setText(invoiceStore.address())
        binding.save.setOnClickListener {
            val name = binding.name.text.toString().trim()
            val address = binding.address.text.toString().trim()
            // Both fields are checked before either result is acted on, so each empty field shows
            // its own error and a field that is now filled has its old error cleared. For example,
            // a name of only spaces trims to empty and gets the error.
            binding.name.error = if (name.isEmpty()) getString(R.string.payment_error_toast_fill_field_text) else null
            binding.address.error = if (address.isEmpty()) getString(R.string.payment_error_toast_fill_field_text) else null
            // While either field is empty nothing is saved and the screen stays open. When both
            // are filled, the trimmed values are the ones stored.
            if (name.isNotEmpty() && address.isNotEmpty()) {
                invoiceStore.save(name, address)
                navigator.close(requireActivity())
            }
        }
        return binding.root
    }
}
