/*
 * The view model drives a checkout screen: when the cart changes it stores the reservation and
 * copies the cart's seat, luggage, donation, voucher and price data into the child UI models that
 * the layout binds to. onCartChanged calls refreshPrices, which reads the current cart from
 * cartProvider and fills each section's observable fields in turn. It then finishes with the
 * confirmation, cart and price summary models. Payment errors go to errorUiModel, and a message
 * error offers a retry that reloads the cart on ioDispatcher while isLoading is set.
 * savePassengersAndPay saves passengers off the main thread and reports the outcome either as a
 * one-shot ValidationResult through validationResult or as an error whose retry calls the same
 * method again.
 */
package de.braberio.checkout.ui

import analytics.CheckoutTracker
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cartmodel.Cart
import cartstate.CartListener
import cartstore.CartHolder
import cartstore.CartProvider
import cartstore.CartUpdates
import com.bravatro.mobile.consumer.R as CheckoutR
import com.google.android.play.core.appupdate.d_2
import de.braberio.cart.ui.CartUiModel
import de.braberio.checkout.ui.confirmation.ConfirmationUiModel
import de.braberio.checkout.ui.passenger.PassengerCardUiModel
import de.braberio.checkout.ui.payment.VoucherInputUiModel
import events.SingleEvent
import extras.ExtrasTracker
import extras.ExtrasUiModel
import freeluggage.LuggageType
import insurance.InsuranceUiModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import offers.hasAvailableOffer
import offers.hasBulkyLuggageSelection
import offers.hasLuggageSelection
import offers.luggageSelectionCount
import passengers.SavePassengersResult
import paymenterror.ErrorUiModel
import paymenterror.PaymentError
import pricesummary.PriceSummaryUiModel
import pricing.totalPrice
import reservation.ReservationStore
import resource.ResourceProvider
import seatreservation.SeatReservationUiModel
import com.bravatro.mobile.consumer.R
import tracking.CheckoutEvents
import tracking.ReservationEvents
import voucher.VoucherSectionUiModel

/**
 * Implementing CartListener is how cart updates reach onCartChanged. unregisterCartListener
 * detaches this instance from cartUpdated, after which refreshes only happen through direct calls.
 */
class CheckoutViewModel(
    val passengerCard: PassengerCardUiModel,
    val ancillaryOffers: SeatReservationUiModel,
    val extrasUiModel: ExtrasUiModel,
    val voucherSection: VoucherSectionUiModel,
    val priceSummary: PriceSummaryUiModel,
    val insuranceUiModel: InsuranceUiModel,
    val cart: CartUiModel,
    val confirmation: ConfirmationUiModel,
    val errorUiModel: ErrorUiModel,
    private val cartHolder: CartHolder,
    private val cartUpdated: CartUpdates,
    private val cartProvider: CartProvider,
    private val reservationStore: ReservationStore,
    private val tracker: CheckoutTracker,
    private val checkoutEvents: CheckoutEvents,
    private val extrasTracker: ExtrasTracker,
    private val reservationEvents: ReservationEvents,
    private val resourceProvider: ResourceProvider,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), CartListener {

    // Added services are tracked only once
    var hasAddedServices = false

    private var isSubmitted = false

    /**
     * Values are posted from the ioDispatcher coroutine in savePassengersAndPay, so the code uses
     * postValue rather than setting the value directly. Each result is wrapped in a SingleEvent.
     */
    private val validationResultLiveData = MutableLiveData<SingleEvent<ValidationResult>>()
    val validationResult = validationResultLiveData

    val isLoading = ObservableBoolean(false)
    /**
     * Passing isLoading and the extras progress bar as dependencies makes this observable notify
     * whenever either one changes. get() ORs them, so if isLoading is false and progressBar is
     * true, the cart still shows as loading.
     */
    val isCartLoading = object : ObservableBoolean(isLoading, extrasUiModel.progressBar) {
        override fun get(): Boolean {
            return isLoading.get() || extrasUiModel.progressBar.get()
        }
    }

    /**
     * The reservation is stored before refreshPrices runs. refreshPrices reads the cart from
     * cartProvider, not from this argument, so the confirmation price is set again afterwards from
     * the cart passed in. hasAddedServices limits tracking to the first change seen by this
     * instance.
     */
    override fun onCartChanged(cart: Cart) {
        reservationStore.storeReservation(cart.reservation)
        refreshPrices(true)
        val price = cart.price.total
        confirmation.setPrice(price)
        if (!hasAddedServices) {
            extrasTracker.trackAddedServices(cart)
            hasAddedServices = true
        }
    }

    override fun unregisterCartListener() {
        cartUpdated.removeListener(this)
    }

    /**
     * InvalidResponse sets the error fields directly and clears any earlier retry action. A
     * Message error gets a retry callback instead. Any other PaymentError value fails the safe
     * cast and changes nothing.
     */
    fun handlePaymentState(state: PaymentError) {
        if (state == PaymentError.InvalidResponse) {
            val message = resourceProvider.getString(R.string.error_wrong_response_format)
            // Shown without a retry action
            errorUiModel.visible.set(true)
            errorUiModel.message.set(message)
            errorUiModel.retryVisible.set(false)
            errorUiModel.retryAction = null
            return
        }
        (state as? PaymentError.Message)?.let {
            // The retry hides the error, sets isLoading, and clears it only after
            // cartHolder.reload() returns on ioDispatcher.
            errorUiModel.show(it.message) {
                errorUiModel.hide()
                isLoading.set(true)
                viewModelScope.launch(ioDispatcher) {
                    cartHolder.reload()
                    isLoading.set(false)
                }
            }
        }
    }

    /**
     * If cartProvider has no cart, the method returns before touching any UI model.
     * shouldWaitForCart only decides whether voucherSection.onCartRefreshed() is called near the
     * end.
     */
    fun refreshPrices(shouldWaitForCart: Boolean) {
        val cartModel = cartProvider.getCart() ?: return
        passengerCard.refresh()
        ancillaryOffers.let { optionsModel ->
            val offers = cartModel.ancillaryOffers
            with(optionsModel) {
                val seatReservation = offers.seatReservation
                // Without a seat reservation offer, the section is hidden and its switch is
                // unchecked, and the offers field keeps whatever value it held before.
                if (seatReservation == null) {
                    optionDescription.set(resourceProvider.getString(R.string.seat_reservation_not_available))
                    optionTitle.set(resourceProvider.getString(R.string.seat_reservation_not_available_description))
                    visible.set(false)
                    switchChecked.set(false)
                } else {
                    this.offers = offers
                    optionDescription.set(seatReservation.name)
                    // A seat offer without a starting price throws here, which aborts the rest of
                    // refreshPrices and, through it, onCartChanged.
                    val startingFromPrice = seatReservation.startingFromPrice ?: throw IllegalStateException("Starting from price cannot be null")
                    // Seats are counted across every item and segment. For example, two items with
                    // two one-seat segments each give 4.
                    val sitsCount = seatReservation.items.orEmpty().sumOf { item -> item.segments.sumOf { segment -> segment.seats.size } }
                    // The price is the sum of totalPrice over all items, starting from zero. An
                    // offer with no items therefore costs 0.
                    val seatsPrice = seatReservation.items.orEmpty().fold(BigDecimal.ZERO) { acc, item -> acc + totalPrice(item) }
                    val formatter = seatPriceFormatter
                    // Zero selected seats means the title advertises the starting price inside the
                    // description string. Otherwise it shows the plural seat text plus the
                    // selected seats' price. In that case sitsCount picks the plural form and is
                    // also the format argument, so 3 seats yield the "3" form.
                    val spannableString = if (sitsCount == 0) {
                        val priceMarkUp = formatter.formatPrice(
                            false,
                            formatter.dualPriceFormatter.format(startingFromPrice),
                            startingFromPrice,
                            seatsPrice
                        )
                        val descriptionText = formatter.resourceProvider.formatString(R.string.seat_reservation_and_luggage_description, priceMarkUp)
                        d_2.boldPrice(formatter.htmlParser.fromHtml(descriptionText), priceMarkUp)
                    } else {
                        val priceMarkUp = formatter.formatPrice(
                            true,
                            formatter.dualPriceFormatter.format(seatsPrice),
                            startingFromPrice,
                            seatsPrice
                        )
                        val quantityString = formatter.context.resources.getQuantityString(R.plurals.seats_reservation_description, sitsCount, sitsCount)
                        d_2.boldPrice("$quantityString $priceMarkUp", priceMarkUp)
                    }
                    optionTitle.set(spannableString)
                    // Visibility follows hasAvailableOffer, while the switch is checked whenever a
                    // seat offer exists.
                    visible.set(offers.hasAvailableOffer())
                    switchChecked.set(true)
                }
            }
        }

        extrasUiModel.let { extrasModel ->
            val offers = cartModel.ancillaryOffers
            extrasModel.luggageAllowance.let { extrasLuggage ->
                val allowanceItems = offers.freeLuggage?.allowances?.firstOrNull()?.items
                val handLuggage = allowanceItems?.find { it.type == LuggageType.HAND_LUGGAGE }?.quantity ?: 0
                val luggage = allowanceItems?.find { it.type == LuggageType.HOLD_LUGGAGE }?.quantity ?: 0
                // With 1 hand piece and 0 hold pieces, the section shows the hand-luggage
                // drawables and the singular hand-luggage name. Both description strings are still
                // built, so the luggage one reads "0 ..." with the plural name.
                if (handLuggage > 0 || luggage > 0) {
                    extrasLuggage.visible.set(true)
                    extrasLuggage.handLuggage.set(handLuggage > 0)
                    extrasLuggage.luggage.set(luggage > 0)
                    extrasLuggage.backgroundRes.set(if (luggage == 0) CheckoutR.drawable.ic_checkout_extras_hand_luggage_allowance else CheckoutR.drawable.ic_checkout_extras_luggage_allowance)
                    extrasLuggage.backgroundDrawableRes.set(if (luggage == 0) CheckoutR.drawable.checkout_extras_hand_luggage_allowance_background else CheckoutR.drawable.checkout_extras_luggage_allowance_background)
                    val handLuggageName = extrasLuggage.resourceProvider.getString(if (handLuggage == 1) R.string.general_types_ancillary_freeLuggage_handLuggage_singular else R.string.general_types_ancillary_freeLuggage_handLuggage_plural)
                    val handLuggageDimensions = extrasLuggage.resourceProvider.getString(R.string.ancillaries_type_hand_luggage_dimensions)
                    extrasLuggage.handLuggageDescription.set("$handLuggage $handLuggageName | $handLuggageDimensions")
                    val luggageName = extrasLuggage.resourceProvider.getString(if (luggage == 1) R.string.general_types_ancillary_freeLuggage_luggage_singular else R.string.general_types_ancillary_freeLuggage_luggage_plural)
                    val luggageDimensions = extrasLuggage.resourceProvider.getString(R.string.ancillaries_type_luggage_additional_dimensions)
                    extrasLuggage.luggageDescription.set("$luggage $luggageName | $luggageDimensions")
                } else {
                    extrasLuggage.visible.set(false)
                }
            }

            with(extrasModel.luggageOffers) {
                // Every flag is reset first so that nothing from an earlier refresh stays visible
                // when the offers have changed.
                visible.set(false)
                additionalLuggage.set(false)
                bulkyLuggage.set(false)
                descriptionVisible.set(false)
                switches.set(false)
                val luggageOffer = offers.luggage
                val bulkyOffer = offers.bulkyLuggage
                if (luggageOffer != null || bulkyOffer != null) {
                    visible.set(true)
                    // Any existing luggage or bulky selection switches the section to
                    // per-selection lines. With no selection, a starting-from description is shown
                    // instead.
                    val switchLuggageVisible = offers.hasLuggageSelection() || offers.hasBulkyLuggageSelection()

                    if (switchLuggageVisible) {
                        switches.set(true)
                        if (offers.hasLuggageSelection()) {
                            // The additional luggage count comes from luggageSelectionCount(),
                            // whereas the bulky count below sums item quantities directly.
                            val luggageItemsCount = offers.luggageSelectionCount()
                            // The line price is the sum of totalPrice over all luggage items. A
                            // null offer or an empty list gives 0.
                            val price = luggageOffer?.items.orEmpty().fold(BigDecimal.ZERO) { subPrice, luggagePriceConfig ->
                                subPrice + totalPrice(luggagePriceConfig)
                            }
                            val text = textProvider.quantityPriceText(
                                R.plurals.extra_section_additional_luggage,
                                luggageItemsCount,
                                price
                            )
                            additionalLuggage.set(true)
                            additionalLuggageDescription.set(text)
                        }

                        if (offers.hasBulkyLuggageSelection()) {
                            val bulkyItemsCount = bulkyOffer?.items.orEmpty().sumOf { it.quantity }
                            val price = bulkyOffer?.items.orEmpty().fold(BigDecimal.ZERO) { subPrice, luggagePriceConfig ->
                                subPrice + totalPrice(luggagePriceConfig)
                            }
                            val text = textProvider.quantityPriceText(
                                R.plurals.extra_section_bulky_luggage,
                                bulkyItemsCount,
                                price
                            )
                            bulkyLuggage.set(true)
                            bulkyLuggageDescription.set(text)
                        }
                    } else {
                        descriptionVisible.set(true)

                        // The lower of both starting prices is shown
                        val startingFromPrice = when {
                            // When both offers exist, a null starting price on either one throws a
                            // NullPointerException from !!. With a single offer, a null price
                            // reaches the IllegalStateException below instead.
                            luggageOffer != null && bulkyOffer != null ->
                                minOf(luggageOffer.startingFromPrice!!, bulkyOffer.startingFromPrice!!)
                            luggageOffer != null -> luggageOffer.startingFromPrice
                            else -> bulkyOffer?.startingFromPrice
                        } ?: throw IllegalStateException("Starting from price cannot be null")

                        val formatter = startingPriceFormatter
                        val dualPrice = formatter.dualPriceFormatter.format(startingFromPrice)
                        // A non-null dual price combines both formatted amounts through
                        // croatian_dual_price; otherwise only the single formatted price is used.
                        // Either result is then wrapped in croatian_price and the description
                        // string.
                        val formattedPrice = if (dualPrice != null) {
                            formatter.resourceProvider.formatString(
                                R.string.croatian_dual_price,
                                formatter.priceFormatter.format(startingFromPrice),
                                dualPrice
                            )
                        } else {
                            formatter.priceFormatter.format(startingFromPrice)
                        }
                        val price = formatter.resourceProvider.formatString(R.string.croatian_price, formattedPrice)
                        val descriptionText = formatter.resourceProvider.formatString(
                            R.string.seat_reservation_and_luggage_description, price
                        )
                        description.set(
                            d_2.boldPrice(formatter.htmlParser.fromHtml(descriptionText), price)
                        )
                    }
                }
            }

            extrasModel.donation.let { donationModel ->
                val cartPrice = cartModel.price
                val donation = cartPrice.donation
                // Only a strictly positive donation is shown, so zero or negative amounts hide the
                // row.
                if (donation > BigDecimal.ZERO) {
                    donationModel.visible.set(true)
                    val dualPrice = donationModel.dualPriceFormatter.format(donation)
                    val formattedPrice = if (dualPrice != null) {
                        donationModel.resourceProvider.formatString(
                            R.string.croatian_dual_price,
                            donationModel.priceFormatter.format(donation),
                            dualPrice
                        )
                    } else {
                        donationModel.priceFormatter.format(donation)
                    }
                    // showPlusSign prefixes "+ " to the text and sets both plus and
                    // additionalPrice. Without it, both flags are cleared so an earlier state does
                    // not persist.
                    if (cartPrice.showPlusSign) {
                        donationModel.price.set("+ $formattedPrice")
                        donationModel.plus.set(true)
                        donationModel.additionalPrice.set(true)
                    } else {
                        donationModel.price.set(formattedPrice)
                        donationModel.plus.set(false)
                        donationModel.additionalPrice.set(false)
                    }
                } else {
                    donationModel.visible.set(false)
                }
            }
        }

        with(voucherSection) {
            voucherToggle.update()
            // If the cart already holds a voucher, the first one's code is shown as redeemed.
            if (d_2.hasVoucher(cartModel)) {
                voucherInput.showRedeemed(cartModel.vouchers[0].code)
            } else {
                val storedVoucherCode = voucherInput.voucherStore
                // A stored code is redeemed again only while the cart has items. Otherwise a
                // Redeemed state is reset to Idle, so the UI does not claim a voucher the cart no
                // longer holds.
                if (storedVoucherCode.isSet() && cartModel.items.isNotEmpty()) {
                    voucherInput.redeemVoucher(storedVoucherCode.get())
                } else if (voucherInput.state.get() is VoucherInputUiModel.VoucherState.Redeemed) {
                    voucherInput.state.set(VoucherInputUiModel.VoucherState.Idle)
                }
            }
            if (shouldWaitForCart) {
                onCartRefreshed()
            }
        }

        // These three models are updated last, after every section above has been filled from the
        // same cart.
        confirmation.setPrice(cartModel.price.total)
        cart.refresh()
        priceSummary.update()
    }

    /**
     * The loading flag is set on the calling thread before the coroutine starts. The save then
     * runs on ioDispatcher with the stored phone number, the country prefix and the current
     * passenger list items.
     */
    fun savePassengersAndPay() {
        confirmation.isLoading.set(true)
        viewModelScope.launch(ioDispatcher) {
            val result = with(passengerCard) {
                passengerSaver.useCase.save(
                    reservationStore.phoneNumber(),
                    reservationStore.countryPrefix(),
                    passengerList.items.toPassengers(),
                )
            }
            when (result) {
                is SavePassengersResult.Success -> {
                    // A success that carries a non-blank message still counts as success: the
                    // message only becomes the age warning.
                    val ageError = result.message
                    if (!ageError.isNullOrBlank()) {
                        passengerCard.ageWarning.set(ageError)
                    }
                    validationResultLiveData.postValue(SingleEvent(ValidationResult.Success))
                }

                is SavePassengersResult.ValidationFailed -> if (!result.errors.isNullOrEmpty()) {
                    validationResultLiveData.postValue(
                        SingleEvent(
                            ValidationResult.PassengerValidationError(
                                result.errors!!.first().message
                            )
                        )
                    )
                } else {
                    // Retrying saves the passengers again
                    errorUiModel.show(result.message, this@CheckoutViewModel::savePassengersAndPay)
                }

                is SavePassengersResult.Failed -> errorUiModel.show(result.message, this@CheckoutViewModel::savePassengersAndPay)
            }

            // The loading flag is cleared after whichever result branch ran.
            confirmation.isLoading.set(false)
        }
    }

    /**
     * The screen observes validationResult and receives either Success, after passengers are
     * saved, or the first passenger validation message.
     */
    sealed class ValidationResult {
        object Success : ValidationResult()
        data class PassengerValidationError(val message: String) : ValidationResult()
    }
}
