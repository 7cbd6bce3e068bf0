/*
 * Holds the search-results cart bar state as data-binding observables for layouts to read.
 * refreshSummary takes the current cart from cartStore, sets itemCount and cartSummary, then calls
 * cartUiModel.update(); onCartChanged runs it on each cart change. The texts and isCartInProgress
 * are derived observables. They recompute on each read and re-notify through the fields they were
 * built on, so only the plain fields ever need setting. showCart posts a Show event through
 * mutableNavigationEvents, but only while isCartEmpty is false.
 */
package de.braberio.search.ui.searchresult.cart

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import b40.z1_2
import b40.z_2

import cartmodel.Cart

import cartstore.CartListener
import cartstore.CartStore

import cartupdate.CartCoordinator
import cartupdate.CartUpdateSource

import currency.CurrencyFormatter

import de.braberio.cart.ui.CartUiModel
import de.braberio.common.R

import events.SingleEvent

import java.math.BigDecimal

import observables.observe

import price.PriceFormatter

import strings.StringProvider

class SearchResultsCartViewModel(
    val cartUpdated: CartUpdateSource,
    val cartStore: CartStore,
    val priceFormatter: CurrencyFormatter,
    val cartCoordinator: CartCoordinator,
    val stringProvider: StringProvider,
    val amountFormatter: PriceFormatter,
    val ioDispatcher: z_2,
    val cartUiModel: CartUiModel
) : ViewModel(), CartListener {

    val mutableNavigationEvents = MutableLiveData<SingleEvent<CartState>>()
    val navigationEvents: MutableLiveData<SingleEvent<CartState>> = mutableNavigationEvents

    /**
     * Handle to the running submission; the isClearing observer is the only code here that acts on
     * it.
     */
    var cartJob: z1_2? = null
    var isExpanded: Boolean = false

    /**
     * Starts as true, so showCart posts nothing until something sets this to false.
     */
    val isCartEmpty: ObservableBoolean = ObservableBoolean(true)
    val isCartLoading: ObservableBoolean = ObservableBoolean(false)

    val isSubmitting: ObservableBoolean = ObservableBoolean(false)

    // Once clearing starts, a running submission is cancelled
    val isClearing: ObservableBoolean = ObservableBoolean(false).also { field ->
        observe(field) { clearing ->
            if (clearing.get()) {
                cartJob?.a(null)
                // Resetting isSubmitting leaves isClearing alone holding isCartInProgress true, so
                // the bar stays in progress while clearing.
                isSubmitting.set(false)
            }
        }
    }
    val isSearchPending: ObservableBoolean = ObservableBoolean(false)
    /**
     * Value is never stored; get() ORs both flags on each read, and a change to either flag
     * re-notifies this field's listeners.
     */
    val isCartInProgress: ObservableBoolean = object : ObservableBoolean(isSubmitting, isClearing) {
        override fun get() = isSubmitting.get() || isClearing.get()
    }

    val itemCount: ObservableInt = ObservableInt(0)
    /**
     * Formats the current count into the collapsed string; for example, itemCount 3 gives
     * cart_collapsed_text filled with 3, and any itemCount change re-notifies.
     */
    val collapsedText: ObservableField<Any> = object : ObservableField<Any>(itemCount) {
        override fun get() =
            stringProvider.getFormattedString(R.string.cart_collapsed_text, itemCount.get())
    }

    val cartSummary: ObservableField<CharSequence> = ObservableField()
    /**
     * Notifies along with collapsedText, but its value only joins two fixed strings with a
     * newline.
     */
    val expandedText: ObservableField<Any> = object : ObservableField<Any>(collapsedText) {
        override fun get() =
            stringProvider.getString(R.string.cart_expanded_text) + "\n" + stringProvider.getString(
                R.string.accessibility_expanded
            )
    }

    val collapsedAccessibilityText: ObservableField<Any> = object : ObservableField<Any>(collapsedText) {
        // Appends the collapsed accessibility hint on a new line; the formatted collapsed text
        // must be a String for the cast.
        override fun get() =
            collapsedText.get() as String + "\n" + stringProvider.getString(
                R.string.accessibility_collapsed
            )
    }

    override fun onCartChanged(cart: Cart) {
        refreshSummary()
    }

    public override fun onCleared() {
        cartUpdated.listeners.remove(this)
    }

    fun showCart() {
        if (!isCartEmpty.get()) {
            // Emits only when the cart has items; otherwise the call does nothing.
            mutableNavigationEvents.k(SingleEvent(CartState.Show))
        }
    }

    /**
     * A null cart and an empty cart end the same way: count 0 and a formatted zero total. In every
     * branch, cartUiModel.update() runs last.
     */
    fun refreshSummary() {
        cartStore.getCart()?.let { cart ->
            val items = cart.items
            if (items.isNotEmpty()) {
                with(items.count()) {
                    itemCount.set(this)
                }
                // If amountFormatter gives null for the total, cartSummary holds just the euro
                // text; otherwise both strings fill croatian_dual_price, euros first.
                cart.summary.let { summary ->
                    val euros = priceFormatter.format(summary.total)
                    // When a converted amount is available, both prices are shown together
                    val price = summary.total.let { amount ->
                        amountFormatter.format(amount)?.let { formattedAmount ->
                            stringProvider.getFormattedString(
                                R.string.croatian_dual_price, euros, formattedAmount
                            )
                        } ?: euros
                    }
                    cartSummary.set(price)
                }
            } else {
                itemCount.set(0)
                cartSummary.set(priceFormatter.format(BigDecimal.ZERO))
            }
        } ?: run {
            itemCount.set(0)
            cartSummary.set(priceFormatter.format(BigDecimal.ZERO))
        }
        cartUiModel.update()
    }

    /**
     * Navigation states for navigationEvents; this class emits only Show.
     */
    sealed class CartState {
        object Show : CartState()
        object Hide : CartState()
        object Toggle : CartState()
    }
}
