/*
 * Lets a user look up an order by booking number and e-mail, or starts a lookup at once when
 * opened with a PDF QR link or a multi-order link. Manual searches are checked on the main thread,
 * then passed to the search use case on the injected IO dispatcher, which switches to the main
 * dispatcher to show a snackbar or finish. Every lookup path shares one loading dialog.
 * showLoading creates it only when none exists. dismissLoading is called on results, on errors and
 * in onStop, and it clears the field so the next lookup can build a fresh dialog.
 */
package de.braberio.orders.ui.mytickets

import crashreporting.CrashReporter
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.util.Patterns
import android.view.KeyEvent
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import domain.GetOrderUids
import base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import common.R as CommonR
import util.ScreenUtils
import databinding.MyTicketsFindBinding
import dialog.LoadingDialogBuilder
import domain.BookingRepository
import domain.SearchOrderUseCase
import domain.TicketsRepository
import events.SearchErrorEvent
import events.SearchSuccessEvent
import java.net.URL
import javax.inject.Inject
import keyboard.KeyboardHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SearchOrderResult
import navigation.ExternalNavigator
import orders.R
import pdf.PdfOrderInfoGetter
import snackbar.SnackbarFactory
import styling.ToolbarHelper
import tracking.Analytics

internal class MyTicketsFindActivity : BaseActivity() {

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    @Inject
    lateinit var searchOrder: SearchOrderUseCase

    @Inject
    lateinit var bookingRepository: BookingRepository

    @Inject
    lateinit var getOrderUids: GetOrderUids

    @Inject
    lateinit var getOrderInfoFromPdfUrl: PdfOrderInfoGetter

    @Inject
    lateinit var externalNavigator: ExternalNavigator

    /**
     * Network lookups are launched on this dispatcher. UI updates after them must switch back to
     * mainDispatcher.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: MyTicketsFindBinding
    /**
     * Null whenever no lookup is showing progress. Both showLoading and dismissLoading rely on
     * this null check.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_mytickets_find)

        if (ScreenUtils.isTablet(this)) {
            val debugOrder = getString(CommonR.string.action_bar_title_mytickets_find)
            SnackbarFactory.make(binding.root, debugOrder).show()
        }
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar!!.setTitle(CommonR.string.action_bar_title_mytickets_find)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        ToolbarHelper.applyStyle(binding.toolbarInclude!!.toolbar)

        binding.searchButton.setOnClickListener { doFind() }
        // Both the keyboard's Done action and a hardware Enter key start a search. Returning true
        // consumes the event so the field does not handle it again.
        binding.amfNameEmail.setOnEditorActionListener { _, id, event ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                doFind()
                return@setOnEditorActionListener true
            }
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                doFind()
                return@setOnEditorActionListener true
            }
            false
        }

        // The extras are checked in this order, so a PDF QR link wins if both are present. With
        // neither extra, the screen just waits for manual input.
        if (intent.hasExtra("pdfqr_url")) {
            val pdfQrUrl = intent.getStringExtra("pdfqr_url")!!
            val data = parsePdfPair(pdfQrUrl)
            // A lookup only starts when both path parts are non-blank. Otherwise the form is shown
            // with no loading dialog.
            if (data != null && data.first.isNotBlank() && data.second.isNotBlank()) {
                showLoading()
                lifecycleScope.launch(ioDispatcher) { pdfOrderLookup(this@MyTicketsFindActivity, data) }
            }
        } else if (intent.hasExtra("multiple_orders_url")) {
            val rebookUrl = intent.getStringExtra("multiple_orders_url")!!
            // For example, "?uids=a,b,a" gives the set {a, b}, so duplicate ids are looked up
            // once. A missing or blank parameter gives an empty set, and no lookup starts.
            val param = Uri.parse(rebookUrl).getQueryParameter("uids")
            val uids = if (param.isNullOrBlank()) {
                emptySet()
            } else {
                param.split(",".toRegex()).toSet()
            }
            if (uids.isNotEmpty()) {
                showLoading()
                lifecycleScope.launch(ioDispatcher) { multipleOrdersLookup(this@MyTicketsFindActivity, uids) }
            }
        }
    }

    /**
     * Reads the two path segments after a "pdfqr" segment, but only when "pdfqr" is the third
     * segment from the end. Any other shape returns null.
     */
    private fun parsePdfPair(pdfQrUrl: String): Pair<String, String>? {
        try {
            val url = URL(pdfQrUrl)
            val path = url.path
            if (path.isNullOrEmpty()) return null
            // Kotlin's split keeps empty segments. "/a/pdfqr/X/Y" becomes ["", "a", "pdfqr", "X",
            // "Y"], so "pdfqr" at index 2 equals 5 - 3 and the result is (X, Y). With a trailing
            // slash, "/pdfqr/X/Y/" becomes ["", "pdfqr", "X", "Y", ""], and index 1 does not
            // match.
            val parts = path.split("/".toRegex()).toTypedArray()

            for (i in parts.indices) {
                val part = parts[i]
                if (part.equals("pdfqr", ignoreCase = true) && i == parts.size - 3) {
                    // Got to the right place, take next two members as pair
                    return Pair.create(parts[i + 1], parts[i + 2])
                }
            }
        } catch (e: Exception) {
            // A malformed URL is reported and treated the same as a link with no pair.
            CrashReporter.reporter?.report(RuntimeException(e))
            return null
        }
        return null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dismissing here keeps the dialog from outliving the visible activity. A result that arrives
     * later then finds loadingDialog null, and its dismiss call does nothing.
     */
    override fun onStop() {
        dismissLoading()
        super.onStop()
    }

    private fun doFind() {
        val amfBookingNumber = binding.amfBookingNumber
        var valid = true
        val bookingNumber: String
        if (amfBookingNumber.text.isBlank()) {
            amfBookingNumber.isErrorEnabled = true
            amfBookingNumber.error = getString(CommonR.string.payment_error_toast_fill_field_text)
            valid = false
        } else {
            amfBookingNumber.error = null
            amfBookingNumber.isErrorEnabled = false
        }
        val email: String
        // The e-mail field is only validated once the booking number is valid
        if (valid) {
            val amfNameEmail = binding.amfNameEmail
            if (amfNameEmail.text.isBlank()) {
                amfNameEmail.isErrorEnabled = true
                amfNameEmail.error = getString(CommonR.string.payment_error_toast_fill_field_text)
                valid = false
            } else if (!Patterns.EMAIL_ADDRESS.matcher(amfNameEmail.text).matches()) {
                amfNameEmail.isErrorEnabled = true
                amfNameEmail.error = getString(CommonR.string.invalid_email)
                valid = false
            } else {
                amfNameEmail.error = null
                amfNameEmail.isErrorEnabled = false
            }
        }

        if (!valid) return
        KeyboardHelper.hide(binding.amfNameEmail)

        // Trimming drops spaces and control characters at both ends, so " AB12 " is searched as
        // "AB12".
        bookingNumber = binding.amfBookingNumber.text.toString().trim { it <= ' ' }
        email = binding.amfNameEmail.text.toString().trim { it <= ' ' }
        showLoading()
        lifecycleScope.launch(ioDispatcher) {
            val order = searchOrder(bookingNumber, email)
            // The result is handled on the main dispatcher because both branches touch views and
            // the dialog.
            withContext(mainDispatcher) {
                when (order) {
                    is SearchOrderResult.Success -> onSearchResult(order.data.orders.isEmpty())
                    is SearchOrderResult.Error -> showErrorSnackbar(order.message)
                }
            }
        }
    }

    /**
     * An empty order list counts as a failed search, not a success. It is tracked as a search
     * error and the screen stays open for another try.
     */
    private fun onSearchResult(noOrders: Boolean) {
        dismissLoading()
        if (noOrders) {
            analytics.track(SearchErrorEvent())
            SnackbarFactory.make(binding.amfParent, getString(CommonR.string.error_wrong_response_format))
                .setDuration(Snackbar.LENGTH_SHORT)
                .show()
        } else {
            analytics.track(SearchSuccessEvent())
            // callingActivity is non-null only when this screen was started for a result. In that
            // case the caller gets RESULT_OK. Otherwise the external navigator moves on, and the
            // screen finishes in both cases.
            val callingActivity = callingActivity
            if (callingActivity != null) {
                // Finish with positive result and return to caller.
                setResult(RESULT_OK)
            } else {
                externalNavigator.navigate(this@MyTicketsFindActivity)
            }
            finish()
        }
    }

    private fun showErrorSnackbar(message: String) {
        analytics.track(SearchErrorEvent())
        dismissLoading()
        SnackbarFactory.make(binding.amfParent, message)
            .setDuration(Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * A failed dismiss is only logged. The field is still cleared afterwards, so a later
     * showLoading will create a new dialog.
     */
    private fun dismissLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog!!.dismiss()
            } catch (e: Exception) {
                val message = e.message!!
                CrashReporter.reporter?.log(message)
            }
        }
        loadingDialog = null
    }

    /**
     * Calling this again while a dialog is showing does nothing, so a second search tap does not
     * stack dialogs. Touches outside the dialog cannot close it, so it stays up until a result, an
     * error or onStop.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogBuilder(this)
                .setView(CommonR.layout.dialog_loading)
                .create()
            loadingDialog!!.setCanceledOnTouchOutside(false)
            loadingDialog!!.show()
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
