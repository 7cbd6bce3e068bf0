/*
 * Shows a full-screen dialog saying the cart has expired, and sends both the dialog's button and
 * the system back gesture down the same exit path. That path clears the locally held cart through
 * the injected ClearCart, then opens search with parameters mapped from the currently stored
 * search criteria. The injected fields must be set before the user can act on the dialog or press
 * back.
 */
package de.braberio.checkout.ui.expiredcart

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import cart.ClearCart
import com.bravatro.mobile.consumer.R
import de.braberio.cart.ui.expiration.DialogView
import javax.inject.Inject
import nt.ActivityCartExpiredBinding
import navigation.ExternalNavigator
import searchcriteria.SearchCriteriaStore
import searchmapping.SearchCriteriaMapper

class ExpiredCartActivity : BaseActivity() {

    @Inject lateinit var clearLocalReservation: ClearCart
    @Inject lateinit var searchCriteriaStore: SearchCriteriaStore
    @Inject lateinit var externalNavigator: ExternalNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityCartExpiredBinding>(
                this, R.layout.activity_cart_expired)

        binding.dialog.listener = object : DialogView.ActionListener {
            // The dialog is used with only a secondary button here, so a primary action counts as
            // impossible and fails at once with an AssertionError.
            override fun onPrimaryAction(): Unit = throw AssertionError("Single button dialog")

            override fun onSecondaryAction() {
                clearCartAndReturnToSearch()
            }
        }

        // Registered with this activity as lifecycle owner and enabled from the start, so back
        // does not pop the screen by itself but clears the cart and returns to search.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                clearCartAndReturnToSearch()
            }
        })
    }

    fun clearCartAndReturnToSearch() {
        // Clearing runs before navigating, so the local reservation is already gone when search is
        // opened.
        clearLocalReservation()
        externalNavigator.openExternal(this, SearchCriteriaMapper.toSearchParams(searchCriteriaStore.current))
    }

    internal companion object {
        const val NO_RESULT = Activity.RESULT_CANCELED
    }
}
