/*
 * Builds a WebView as the fragment's whole view and loads the URL from its arguments. The !!
 * throws when the view is created if that argument is missing.
 */
package webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/** Shows the page of its "legal_notice_url" argument. */
class LegalNoticeWebViewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            loadUrl(requireArguments().getString("legal_notice_url")!!)
        }
}
