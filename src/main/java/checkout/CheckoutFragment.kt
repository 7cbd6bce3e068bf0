/*
 * Hosts the checkout around a CheckoutViewModel that is both the layout's data source and a
 * CartListener. onCreate injects the collaborators, builds the view model and registers it with
 * CartUpdates, so the cart that onViewCreated reloads off the main thread reaches it. A passed
 * validation opens the payment picker through a launcher registered at construction.
 */
package checkout

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cart.ClearCart
import cartstore.CartHolder
import cartstore.CartUpdates
import com.bravatro.mobile.consumer.GreyhoundApplication
import de.braberio.checkout.ui.CheckoutViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nt.FragmentCheckoutBinding
import snackbar.SnackbarFactory

/**
 * The checkout: the travellers, the extras, the voucher and the total of the stored reservation's
 * cart, which it loads when it opens; paying saves the travellers first. A payment made in the
 * choice of a payment method clears the paid cart and ends the checkout with its order.
 */
class CheckoutFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cartHolder: CartHolder
    lateinit var cartUpdates: CartUpdates
    lateinit var ioDispatcher: CoroutineDispatcher
    lateinit var navigator: CheckoutNavigator
    lateinit var clearCart: ClearCart

    private lateinit var viewModel: CheckoutViewModel

    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires; any result other than RESULT_OK leaves the cart and the checkout open.
     */
    private val paymentMethods = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            clearCart()
            // The picker's result data is passed on unchanged as this activity's result.
            requireActivity().setResult(Activity.RESULT_OK, result.data)
            requireActivity().finish()
        }
    }

    /**
     * Injection runs before super.onCreate, so viewModelFactory is set before the view model is
     * built from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[CheckoutViewModel::class.java]
        // Registering here lets the notification from cartHolder.reload reach the view model;
        // onDestroy pairs it with unregisterCartListener.
        cartUpdates.addListener(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.voucher.setUiModel(viewModel.voucherSection.voucherInput)
        binding.pay.setOnClickListener { viewModel.savePassengersAndPay() }
        binding.passengers.setOnClickListener { viewModel.passengerCard.openPassengerDetails(false) }
        // Only content not yet handled opens the passenger screen, so a consumed event is not
        // acted on again.
        viewModel.passengerCard.navigation.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) navigator.openPassengerDetails(requireActivity())
        }
        binding.retry.setOnClickListener { viewModel.errorUiModel.retryAction?.invoke() }
        viewModel.validationResult.observe(viewLifecycleOwner) { event ->
            when (val result = event.getContentIfNotHandled()) {
                CheckoutViewModel.ValidationResult.Success -> navigator.openPaymentMethods(requireActivity(), paymentMethods)
                is CheckoutViewModel.ValidationResult.PassengerValidationError -> SnackbarFactory.make(binding.root, result.message).show()
                null -> Unit
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel.passengerCard) {
            coroutineScope = viewLifecycleOwner.lifecycleScope
            // A failed refresh shows the error with fetch as the action the retry button runs.
            handleRefreshPassengersError = { message -> viewModel.errorUiModel.show(message, ::fetch) }
            onPassengersInvalidated = { refresh() }
            fetch()
        }
        viewModel.isLoading.set(true)
        // The reload's return value is unused: a loaded cart reaches the view model through
        // cartUpdates, and a null result only ends the loading.
        viewLifecycleOwner.lifecycleScope.launch(ioDispatcher) {
            cartHolder.reload()
            viewModel.isLoading.set(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume shows the details saved in the passenger screen once the user
        // returns.
        viewModel.passengerCard.refresh()
    }

    override fun onDestroy() {
        viewModel.unregisterCartListener()
        super.onDestroy()
    }
}
