/*
 * Builds the checkout view model by hand. Shared services come from the app component, while
 * mappers, trackers and resource wrappers are created fresh on each call. Some services are
 * fetched once into locals and passed to several section models, so those sections share one
 * instance. These include the cart provider, reservation store, passenger store and dispatcher.
 * The voucher input model gets its coroutine scope only after the view model exists.
 */
package di

import analytics.CheckoutTracker
import analytics.ConfirmationAnalytics
import android.app.Application
import androidx.lifecycle.viewModelScope
import cartstore.CartHolder
import cartstore.CartProvider
import cartstore.CartStore
import cartstore.CartUpdates
import data.PassengerApi
import data.PassengerListUiModel
import data.PassengerMapper
import data.PassengerSaver
import data.PassengerService
import data.PassengerStore
import data.PassengerValidationState
import data.SavePassengersUseCase
import data.SmsConfig
import de.braberio.cart.ui.CartUiModel
import de.braberio.checkout.ui.CheckoutViewModel
import de.braberio.checkout.ui.confirmation.ConfirmationResources
import de.braberio.checkout.ui.confirmation.ConfirmationUiModel
import de.braberio.checkout.ui.passenger.PassengerCardUiModel
import de.braberio.checkout.ui.payment.VoucherInputUiModel
import eligibility.CountryProvider
import eligibility.EligibilityProvider
import extras.DonationUiModel
import extras.ExtrasTracker
import extras.ExtrasUiModel
import extras.LuggageAllowanceUiModel
import extras.LuggageOffersUiModel
import formatting.NameFormatter
import fraud.RavelinGuard
import insurance.InsuranceUiModel
import kotlinx.coroutines.CoroutineDispatcher
import paymenterror.ErrorUiModel
import price.DualPriceFormatter
import price.PriceFormatter
import price.PriceTextFormatter
import pricesummary.PriceSummaryUiModel
import pricing.PriceResources
import repository.VoucherRepository
import reservation.ReservationStore
import resource.ResourceProvider
import seatreservation.SeatReservationUiModel
import store.VoucherStore
import text.StringProvider
import tracking.CheckoutEvents
import tracking.ReservationEvents
import voucher.VoucherSectionUiModel
import voucher.VoucherToggleUiModel

/** The checkout's view model with the section models it shows, over the app component's services. */
internal class CheckoutModels(private val services: AppComponent) {

    /**
     * Shorthand for the component's typed lookup; every call asks the component again.
     */
    private fun <T> get(type: Class<T>): T = services.get(type)

    /**
     * AppViewModelFactory calls this for each CheckoutViewModel it creates, so each call yields a
     * new set of section models.
     */
    fun viewModel(): CheckoutViewModel {
        val application = get(Application::class.java)
        // This one ResourceProvider goes to the passenger card, the luggage allowance, the
        // donation model and the view model itself.
        val resourceProvider = ResourceProvider(application)
        val priceFormatter = get(PriceFormatter::class.java)
        val dualPriceFormatter = get(DualPriceFormatter::class.java)
        // Passed to the seat reservation model and twice to the luggage offers model.
        val priceTextFormatter = get(PriceTextFormatter::class.java)
        val cartProvider = get(CartProvider::class.java)
        val reservationStore = get(ReservationStore::class.java)
        val passengerStore = get(PassengerStore::class.java)
        val passengerApi = get(PassengerApi::class.java)
        // The passenger card, the voucher input and the view model all receive this same
        // dispatcher.
        val ioDispatcher = get(CoroutineDispatcher::class.java)
        // Built before the view model so that its coroutineScope can be set once the view model
        // exists.
        val voucherInput = VoucherInputUiModel(get(VoucherRepository::class.java), get(CartStore::class.java), get(VoucherStore::class.java), ioDispatcher)
        // Arguments are positional and must follow CheckoutViewModel's constructor order.
        // PassengerSaver gets reservationStore::getReservationId as a function, so the reservation
        // ID is read when passengers are saved, not now.
        val viewModel = CheckoutViewModel(
            PassengerCardUiModel(
                passengerStore, PassengerMapper(), SmsConfig(passengerStore), CountryProvider(reservationStore),
                EligibilityProvider(passengerStore), PassengerService(passengerApi), NameFormatter(), resourceProvider,
                PassengerValidationState(), StringProvider(application), reservationStore, get(RavelinGuard::class.java), ioDispatcher,
                PassengerSaver(SavePassengersUseCase(passengerApi, reservationStore::getReservationId)), PassengerListUiModel(),
            ),
            SeatReservationUiModel(priceTextFormatter),
            ExtrasUiModel(
                LuggageAllowanceUiModel(resourceProvider),
                LuggageOffersUiModel(priceTextFormatter, priceTextFormatter),
                DonationUiModel(resourceProvider, priceFormatter, dualPriceFormatter),
            ),
            VoucherSectionUiModel(VoucherToggleUiModel(cartProvider), voucherInput),
            PriceSummaryUiModel(cartProvider, priceFormatter),
            InsuranceUiModel(),
            CartUiModel(cartProvider),
            ConfirmationUiModel(get(PriceResources::class.java), ConfirmationResources(), ConfirmationAnalytics(), get(PriceResources::class.java), priceFormatter),
            ErrorUiModel(),
            get(CartHolder::class.java),
            get(CartUpdates::class.java),
            cartProvider,
            reservationStore,
            CheckoutTracker(),
            CheckoutEvents(),
            get(ExtrasTracker::class.java),
            ReservationEvents(),
            resourceProvider,
            ioDispatcher,
        )
        // viewModelScope exists only on a built view model, so it is assigned here. It is
        // cancelled when the view model is cleared, which also stops the voucher input's work in
        // that scope.
        voucherInput.coroutineScope = viewModel.viewModelScope
        return viewModel
    }
}
