/*
 * Builds a bare WebView in code, sets the activity title from the key_title argument and loads
 * key_url, leaving either untouched when it is missing.
 */
package navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The "GeneralWebViewPage" screen: the web page of the argument "key_url", titled "key_title".
 */
public class GeneralWebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // With a WebViewClient that keeps default handling, followed links load inside this
        // WebView instead of another app.
        webView.setWebViewClient(new WebViewClient());
        Bundle args = getArguments();
        // Without arguments the fragment shows an empty page.
        if (args != null) {
            if (args.getString("key_title") != null) {
                requireActivity().setTitle(args.getString("key_title"));
            }
            if (args.getString("key_url") != null) {
                webView.loadUrl(args.getString("key_url"));
            }
        }
        return webView;
    }
}
