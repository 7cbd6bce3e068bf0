/*
 * Runs Sofort through the shared Adyen web-component fragment rather than a Sofort-specific one.
 * Outside debug builds the window is secured. On a fresh start the fragment is built by
 * getInstance with ADYEN_SOFORT as its initial method and the sofort deep link as its redirect
 * URL, then shown under the tag AdyenWebComponentPayReservationFragment. When that link brings the
 * app back, onNewIntent finds the fragment by the same tag and passes it the intent if it
 * implements AdyenRedirectHandler.
 */
package de.braberio.payments.ui.sofort

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import b70.AdyenSofortNavigator
import e60.AdyenSofortActivityBinding
import g70.AdyenWebComponentPayReservationFragment
import javax.inject.Inject
import n50.RedirectUrlProvider
import r50.PaymentMethod
import uu.DebugBuildConfig
import w50.AdyenRedirectHandler
import base.ActivityCallbacks
import base.BaseActivity

public class AdyenSofortActivity : BaseActivity(), ActivityCallbacks {
    @Inject internal lateinit var navigator: AdyenSofortNavigator
    @Inject internal lateinit var isDebugBuild: DebugBuildConfig
    @Inject internal lateinit var getAdyenRedirectUrl: RedirectUrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isDebugBuild.invoke()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        DataBindingUtil.setContentView<AdyenSofortActivityBinding>(this, R.layout.activity_adyen_sofort)

        if (savedInstanceState == null) {
            getAdyenRedirectUrl()
            navigator.showFragment(
                AdyenWebComponentPayReservationFragment.getInstance(
                    supportedMethods = null,
                    initialPaymentMethod = PaymentMethod.ADYEN_SOFORT,
                    initialRedirectUrl = "flixadyencheckout://com.bravatro.mobile.consumer/sofort"
                ),
                tag = "AdyenWebComponentPayReservationFragment"
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent with no data URI is ignored.
        intent.data?.let {
            val url = it.toString()
            getAdyenRedirectUrl()
            if (url.startsWith("flixadyencheckout://com.bravatro.mobile.consumer/sofort")) {
                // This uses the same tag as onCreate. No match, or a fragment that is not a
                // handler, drops the redirect without any error.
                supportFragmentManager.findFragmentByTag("AdyenWebComponentPayReservationFragment")?.let { fragment ->
                    if (fragment is AdyenRedirectHandler) {
                        fragment.handleRedirect(intent)
                    }
                }
            }
        }
    }
}
