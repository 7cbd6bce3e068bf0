/*
 * Runs the Adyen Pix payment. Outside debug builds the window is secured, and on a fresh start the
 * pay-reservation fragment is shown under the tag AdyenPixPayReservationFragment. When the app is
 * reopened through a link, onNewIntent hands the intent to that fragment, but only if the data URL
 * starts with the pix prefix and the fragment implements AdyenRedirectHandler. The tag given here
 * and the lookup tag must therefore stay identical.
 */
package de.braberio.payments.ui.pix

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import e60.AdyenPixActivityBinding
import javax.inject.Inject
import n50.RedirectUrlProvider
import uu.DebugBuildConfig
import w50.AdyenRedirectHandler
import w60.AdyenPixNavigator
import base.ActivityCallbacks
import base.BaseActivity
import y60.AdyenPixPayReservationFragment

public class AdyenPixActivity : BaseActivity(), ActivityCallbacks {
    @Inject internal lateinit var navigator: AdyenPixNavigator
    @Inject internal lateinit var isDebugBuild: DebugBuildConfig
    @Inject internal lateinit var getAdyenRedirectUrl: RedirectUrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isDebugBuild.invoke()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        DataBindingUtil.setContentView<AdyenPixActivityBinding>(this, R.layout.activity_adyen_pix)

        if (savedInstanceState == null) {
            navigator.showFragment(
                AdyenPixPayReservationFragment(),
                tag = "AdyenPixPayReservationFragment"
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without a data URI are ignored.
        intent.data?.let {
            val url = it.toString()
            getAdyenRedirectUrl()
            if (url.startsWith("flixadyencheckout://com.bravatro.mobile.consumer/pix")) {
                // If no fragment has this tag, or it is not a redirect handler, the redirect is
                // dropped without notice.
                supportFragmentManager.findFragmentByTag("AdyenPixPayReservationFragment")?.let { fragment ->
                    if (fragment is AdyenRedirectHandler) {
                        fragment.handleRedirect(intent)
                    }
                }
            }
        }
    }
}
