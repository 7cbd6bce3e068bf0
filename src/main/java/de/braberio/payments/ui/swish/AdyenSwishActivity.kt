/*
 * Hosts the Swish reservation payment screen. On first creation it blocks screenshots, sets the
 * data-bound layout and asks the navigator to open the payment fragment. Intents that arrive later
 * go to onNewIntent. When their data URI starts with the redirect URL, they are passed to the
 * fragment tagged "AdyenSwishPayReservationFragment", but only if that fragment implements
 * NewIntentHandler.
 */
package de.braberio.payments.ui.swish

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import base.ActivityCallbacks
import base.BaseActivity
import com.bravatro.mobile.consumer.R
import javax.inject.Inject
import e60.AdyenSwishActivityBinding
import newintent.NewIntentHandler
import redirect.RedirectUrlProvider
import swishnavigation.AdyenSwishNavigator
import uu.DebugBuildConfig

class AdyenSwishActivity : BaseActivity(), ActivityCallbacks {

    @Inject
    lateinit var navigator: AdyenSwishNavigator

    @Inject
    lateinit var isDebugBuild: DebugBuildConfig

    @Inject
    lateinit var getAdyenRedirectUrl: RedirectUrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isDebugBuild.buildConfig.isDebug()
        // FLAG_SECURE keeps this window's content out of screenshots and out of the recent-apps
        // preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        DataBindingUtil.setContentView<AdyenSwishActivityBinding>(this, R.layout.activity_adyen_swish)

        // After recreation the fragment manager restores the fragment itself, so opening it again
        // here would add a second copy.
        if (savedInstanceState == null) {
            navigator.openSwishReservationPaymentFragment()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.data != null) {
            val data = intent.data!!.toString()

            // This is a prefix match, so a URI that adds a path or query to the redirect URL still
            // reaches the fragment. Intents with no data or another URI are ignored.
            if (data.startsWith(getAdyenRedirectUrl.invoke())) {
                val fragment = supportFragmentManager.findFragmentByTag("AdyenSwishPayReservationFragment")
                if (fragment != null && fragment is NewIntentHandler) {
                    fragment.handleNewIntent(intent)
                }
            }
        }
    }

}
