package bookingweb

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bravatro.mobile.consumer.R

/** Shows the booking page in place of the progress bar once it has loaded. */
class BookingWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        activity.findViewById<View>(R.id.progress_bar)!!.visibility = View.GONE
        view.visibility = View.VISIBLE
    }
}
