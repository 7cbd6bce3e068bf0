/*
 * Shows a booking page in a WebView, taking its URL from a bundle nested inside the launch
 * intent's extras. onCreate reads the URL, configures the view, attaches a chrome client and a
 * booking client, clears cookies and loads the page with language and installation-id headers;
 * without a URL it cancels at once. The toolbar home button, the back dispatcher callback and the
 * missing-URL case all set a cancelled result and finish, while the hardware back key first steps
 * through the WebView's history. The injected providers must be set before onCreate reads them,
 * and the binding is released in onDestroy.
 */
package de.braberio.hybrid.ui.webbooking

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

import com.bravatro.mobile.consumer.R

import javax.inject.Inject

import analytics.Analytics as AnalyticsHelper

import base.ActivityCallbacks
import base.BaseActivity

import databinding.ActivityBookingWebViewBinding

import headers.AppHeadersInterceptor

import crashreporting.CrashReporter

import bookingweb.BookingWebViewClient
import rebooking.RebookingConfigurationProvider

import session.SessionHelper

class BookingWebViewActivity : BaseActivity(), ActivityCallbacks {
    @Inject
    lateinit var rebookingConfigurationProvider: RebookingConfigurationProvider

    @Inject
    lateinit var appHeadersInterceptor: AppHeadersInterceptor

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var sessionHelper: SessionHelper

    /**
     * Assigned in onCreate before any other use; onKeyDown and onDestroy read it, so they rely on
     * onCreate having run.
     */
    lateinit var binding: ActivityBookingWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_web_view)

        // A missing bundle and a bundle without the URL key both reach the run branch: in the
        // second case let yields the null from getString, so the Elvis operator still fires.
        intent?.extras?.getBundle(EXTRA_BOOKING_BUNDLE)?.let { orderBundle ->
            orderBundle.getString(KEY_BOOKING_URL)?.also { bookingUrl ->
                CrashReporter.reporter?.log("Booking URL  =  $bookingUrl")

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
                val heads: MutableMap<String, String> = HashMap()
                heads["Accept-Language"] = appHeadersInterceptor.acceptLanguage
                heads["X-Installation-Id"] = rebookingConfigurationProvider.getInstallationId()
                binding.webView.webViewClient = BookingWebViewClient(this)
                // The page starts hidden behind the progress bar; nothing in this class switches
                // the two back.
                binding.progressBar.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                // Clears the process-wide cookie store so the booking page loads without cookies
                // from earlier sessions; the null callback means no completion notice is received.
                CookieManager.getInstance().removeAllCookies(null)
                binding.webView.loadUrl(bookingUrl, heads)
            }
        } ?: run {
            setResult(RESULT_CANCELED)
            finish()
        }

        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With WebView history, for example after following two links, each back press steps one
        // page back; with no history it falls to the default handling instead.
        return if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
                true
            }
            else -> {
                false
            }
        }
    }

    companion object {
        const val EXTRA_BOOKING_BUNDLE = "EXTRA_BOOKING_BUNDLE"
        const val KEY_BOOKING_URL = "order_booking_url"

        private const val RESULT_CANCELED = 0
    }
}
