/*
 * Lets the user pick a payment method. onCreate sets up the toolbar and asks the Google Pay
 * handler whether the device is ready to pay, and a PaymentReadyListener given this activity
 * receives the result. showPaymentMethods takes that readiness, filters the available methods with
 * it, keeps the result in PaymentOptionsStore and lists their titles. A tap resolves the method's
 * key and opens the routed payment screen. The activity finishes as cancelled on the up button or
 * when no methods are available at start.
 */
package de.braberio.checkout.ui.payment

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import base.ActivityCallbacks
import base.BaseActivity
import nt.ActivityPaymentMethodPickerBinding
import booking.PaymentMethodRouter
import booking.PaymentNavigator
import booking.PaymentOptionsStore
import com.bravatro.mobile.consumer.R
import crashreporting.CrashReporter
import de.braberio.network.entity.payment.RemotePayment
import util.ScreenUtils
import googlepay.GooglePayPaymentHandler
import javax.inject.Inject
import paymentmethods.AvailablePaymentMethods
import paymentmethods.PaymentMethodFilter
import paymentmethods.PaymentMethodResolver
import paymentmethods.PaymentMethodsProvider
import paymentmethods.PaymentRequestStore
import paymentui.PaymentReadyListener
import tracking.PaymentTracker
import uikit.PaymentAction
import snackbar.SnackbarFactory

class PaymentMethodPickerActivity : BaseActivity(), ActivityCallbacks {

    lateinit var binding: ActivityPaymentMethodPickerBinding
    @Inject lateinit var navigator: PaymentNavigator

    @Inject lateinit var googlePayPaymentHandler: GooglePayPaymentHandler
    @Inject lateinit var paymentRequestStore: PaymentRequestStore
    @Inject lateinit var paymentMethodsProvider: PaymentMethodsProvider
    @Inject lateinit var getAvailablePaymentMethods: AvailablePaymentMethods
    @Inject lateinit var paymentMethodResolver: PaymentMethodResolver
    @Inject lateinit var paymentMethodFilter: PaymentMethodFilter
    @Inject lateinit var paymentOptionsStore: PaymentOptionsStore
    @Inject lateinit var paymentMethodRouter: PaymentMethodRouter
    @Inject lateinit var paymentAction: PaymentAction
    @Inject lateinit var secondaryPaymentAction: PaymentAction
    @Inject lateinit var paymentTracker: PaymentTracker

    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_method_picker)
        // The app bar's toolbar becomes the support action bar, so the configuration below applies
        // to it.
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.apply {
            show()
            // This replaces the whole flag set, so only the up arrow and the title are shown.
            setDisplayOptions(
                    ActionBar.DISPLAY_HOME_AS_UP
                            or ActionBar.DISPLAY_SHOW_TITLE)
            title = SpannableStringBuilder(getString(R.string.action_bar_title_payment_method_picker))
        }

        if (ScreenUtils.isTablet(this)) {
            SnackbarFactory.make(binding.root,
                    getString(R.string.action_bar_title_payment_method_picker)
            ).show()
        }

        // The check completes asynchronously; the list gets no adapter until showPaymentMethods
        // runs.
        googlePayPaymentHandler.checkReadyToPay()
            .addOnCompleteListener(PaymentReadyListener(this))
    }

    /**
     * Lists the reservation's payment methods that this device can use, once Google Pay's readiness
     * is known; a tap leads to that method's payment screen.
     */
    fun showPaymentMethods(isGooglePayReady: Boolean) {
        // The filtered list is stored, not just shown, because the click handler looks up the
        // tapped row by position in paymentOptionsStore.options; adapter rows and stored options
        // keep the same order.
        paymentOptionsStore.options = paymentMethodFilter.filter(getAvailablePaymentMethods.methods(), isGooglePayReady)
        binding.paymentMethods.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, paymentOptionsStore.options.map(RemotePayment::title))
        binding.paymentMethods.setOnItemClickListener { _, _, position, _ ->
            val payment = paymentOptionsStore.options[position]
            // Every listed option's key must resolve to a method, since a null from resolve throws
            // here.
            navigator.openPaymentScreen(paymentMethodRouter.intentFor(this, paymentMethodResolver.resolve(payment.key)!!, payment))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation reports RESULT_CANCELED to the caller before finishing.
            setResult(RESULT_NONE)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen starts, on the unfiltered list, so it does not wait for the
        // Google Pay check; with nothing to pick the activity closes as cancelled.
        if (getAvailablePaymentMethods.methods().isEmpty()) {
            setResult(RESULT_NONE)
            finish()
        }
    }

    override fun onStop() {
        try {
            // An exception from dismissing is caught rather than propagated, and its message is
            // logged only when a crash reporter is set.
            dialog?.dismiss()
        } catch (exception: Exception) {
            val message = exception.message!!
            if (CrashReporter.reporter != null) {
                CrashReporter.reporter!!.log(message)
            }
        }
        super.onStop()
    }

    private companion object {
        /**
         * Local name for RESULT_CANCELED, used by both cancelled exits above.
         */
        private const val RESULT_NONE = Activity.RESULT_CANCELED
    }
}
