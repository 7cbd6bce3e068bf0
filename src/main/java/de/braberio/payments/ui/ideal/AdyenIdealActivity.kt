/*
 * Runs the Ideal payment flow in a screenshot-protected window, adding AdyenIdealFragment as the
 * root through IdealNavigator on first creation. When a deep link reopens the activity,
 * onNewIntent forwards it to the fragment tagged "AdyenWebComponentPayReservationFragment", but
 * only if the URL starts with the fixed ideal return prefix.
 */
package de.braberio.payments.ui.ideal

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import e60.AdyenIdealActivityBinding
import javax.inject.Inject
import k60.AdyenIdealFragment
import k60.IdealNavigator
import n50.RedirectUrlProvider
import uu.DebugBuildConfig
import w50.AdyenPayReservationFragment
import base.ActivityCallbacks
import base.BaseActivity

class AdyenIdealActivity : BaseActivity(), ActivityCallbacks {

    @Inject
    lateinit var navigator: IdealNavigator

    @Inject
    lateinit var isDebugBuild: DebugBuildConfig

    @Inject
    lateinit var getAdyenRedirectUrl: RedirectUrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDebugBuild.buildConfig.isDebug()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        DataBindingUtil.setContentView<AdyenIdealActivityBinding>(this, R.layout.activity_adyen_ideal)
        // Runs only on first creation, so a restored root fragment is not added twice.
        if (savedInstanceState == null) {
            navigator.addRootFragment(AdyenIdealFragment(), "AdyenIdealFragment")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.data != null) {
            val returnUri = intent.data!!
            val returnURL: String = returnUri.toString()
            getAdyenRedirectUrl.baseUrl()

            // Matching is by string prefix, so query parameters or path segments after the prefix
            // still match.
            if (returnURL.startsWith("appadyencheckout://consumer.example/ideal")) {
                // This lookup tag differs from the root fragment's tag; the intent reaches only a
                // fragment registered under it that is an AdyenPayReservationFragment, and is
                // otherwise ignored.
                val redirectResultFragment =
                    supportFragmentManager.findFragmentByTag("AdyenWebComponentPayReservationFragment")
                if (redirectResultFragment != null && redirectResultFragment is AdyenPayReservationFragment<*>) {
                    redirectResultFragment.onRedirectIntent(intent)
                }
            }
        }
    }
}
