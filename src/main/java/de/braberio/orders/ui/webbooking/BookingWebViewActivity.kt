/*
 * Shows a web booking page in a WebView and reports a cancelled result whenever the user leaves
 * it. onCreate takes the page URL from a bundle nested in the intent extras. If the URL is there,
 * it sets up the WebView, clears cookies and loads the page with app headers. If it is missing,
 * the activity ends at once. Going back moves through the WebView's history first, while the back
 * callback and the Up button both close the screen as cancelled.
 */
package de.braberio.orders.ui.webbooking

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import base.ActivityCallbacks
import base.BaseActivity
import bookingweb.BookingWebHelper
import bookingweb.BookingWebViewClient
import headers.AppHeadersInterceptor
import javax.inject.Inject
import crashreporting.CrashReporter
import orders.R
import databinding.ActivityBookingWebViewBinding
import rebooking.RebookingConfigurationProvider
import reservation.ReservationStore

class BookingWebViewActivity : BaseActivity(), ActivityCallbacks {
	private lateinit var binding: ActivityBookingWebViewBinding

	@Inject
	lateinit var appHeadersInterceptor: AppHeadersInterceptor

	@Inject
	lateinit var bookingWebHelper: BookingWebHelper

	@Inject
	lateinit var bookingWebConfig: ReservationStore

	@Inject
	lateinit var rebookingConfigurationProvider: RebookingConfigurationProvider

	companion object {
		/**
		 * Alias for RESULT_CANCELED. All three exit paths use it, so callers never get RESULT_OK
		 * from this screen.
		 */
		const val resultCancelled = RESULT_CANCELED
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_web_view)

		// The URL sits one level down, in a bundle stored under its own key, not directly in the
		// extras.
		val bundle = intent?.extras?.getBundle("EXTRA_BOOKING_BUNDLE")
		bundle?.getString("order_booking_url")?.let { url ->
			CrashReporter.reporter?.log("Booking URL  =  $url")

			// Remote debugging of page contents is switched on only when the provider's flag
			// allows it. This is a process-wide static setting.
			if (rebookingConfigurationProvider.isWebDebuggingEnabled()) {
				WebView.setWebContentsDebuggingEnabled(true)
			}

			binding.webView.settings.apply {
				javaScriptEnabled = true
				loadWithOverviewMode = true
				useWideViewPort = true
				layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
			}

			binding.webView.webChromeClient = WebChromeClient()

			// These headers are passed only with the first loadUrl request below. Later
			// navigations started by the page itself do not carry them.
			val headers = hashMapOf<String, String>().apply {
				put("Accept-Language", appHeadersInterceptor.acceptLanguage)
				put("X-Installation-Id", rebookingConfigurationProvider.getInstallationId())
			}

			binding.webView.webViewClient = BookingWebViewClient(this)

			// The screen starts in its loading state, with the progress bar visible and the page
			// hidden.
			binding.progressBar.visibility = View.VISIBLE
			binding.webView.visibility = View.GONE

			// remove cookies
			CookieManager.getInstance().removeAllCookies(null)
			// load the page
			binding.webView.loadUrl(url, headers)
		} ?: run {
			// No URL means nothing can be shown. The activity finishes as cancelled, but the back
			// callback below is still registered because onCreate keeps running.
			setResult(resultCancelled)
			finish()
		}

		onBackPressedDispatcher.addCallback(
			this,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					setResult(resultCancelled)
					finish()
				}
			}
		)
	}

	override fun onDestroy() {
		super.onDestroy()
		// binding is assigned before either branch in onCreate, so it is set whenever onCreate has
		// run to the end.
		binding.unbind()
	}

	override fun onKeyDown(
		keyCode: Int,
		event: KeyEvent,
	): Boolean {
		// If the WebView has history, such as after following one link, back goes to the previous
		// page and the key is consumed. Otherwise the default handling runs, which reaches the
		// dispatcher callback and cancels.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// if it is able to go back, go back otherwise let default behaviour happen
			if (binding.webView.canGoBack()) {
				binding.webView.goBack()
				return true
			}
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			setResult(resultCancelled)
			finish()
			return true
		}
		// Any item other than Up is reported as not handled, and super is not called.
		return false
	}
}
