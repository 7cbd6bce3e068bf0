/*
 * Builds one name form for each stored passenger. On save, it writes the edited names back to the
 * store and closes the screen. Each inflated row is paired with its PassengerForm, so save reads
 * the text back in the store's order.
 */
package passenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravatro.mobile.consumer.GreyhoundApplication
import data.PassengerForm
import data.PassengerStore
import nt.FragmentPassengerBinding
import nt.ItemPassengerFormBinding

/**
 * The travellers' names, one form each; saving keeps them for the checkout, which sends them to
 * the backend when the traveller pays.
 */
class PassengerFragment : Fragment() {

    lateinit var passengerStore: PassengerStore
    lateinit var navigator: PassengerNavigator

    /**
     * Injection comes before super.onCreate so the lateinit store and navigator are filled before
     * onCreateView reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPassengerBinding.inflate(inflater, container, false)
        val forms = passengerStore.passengers.map { passenger ->
            val form = PassengerForm(passenger)
            // attachToRoot true adds each row to the forms container in turn.
            ItemPassengerFormBinding.inflate(inflater, binding.forms, true).apply {
                firstName.setText(form.firstName.get())
                lastName.setText(form.lastName.get())
            } to form
        }
        binding.save.setOnClickListener {
            // The whole passenger list is replaced with one entry per row, in the original order.
            // Names are taken untrimmed, exactly as typed.
            passengerStore.passengers = forms.map { (item, form) ->
                form.firstName.set(item.firstName.text.toString())
                form.lastName.set(item.lastName.text.toString())
                form.toPassenger()
            }
            navigator.close(requireActivity())
        }
        return binding.root
    }
}
