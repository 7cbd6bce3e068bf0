/*
 * Runs the Polish online banking flow in a screenshot-protected window, adding
 * AdyenOnlineBankingPLFragment as the root through OnlineBankingPLNavigator on first creation.
 * Deep links arriving through onNewIntent that start with the fixed onlinebankingpl return prefix
 * go to the fragment tagged "AdyenWebComponentPayReservationFragment", the same tag the Ideal
 * activity uses.
 */
package de.braberio.payments.ui.onlinebankingpl

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import e60.AdyenOnlineBankingPlActivityBinding
import javax.inject.Inject
import n50.RedirectUrlProvider
import r60.AdyenOnlineBankingPLFragment
import r60.OnlineBankingPLNavigator
import uu.DebugBuildConfig
import w50.AdyenPayReservationFragment
import base.ActivityCallbacks
import base.BaseActivity

class AdyenOnlineBankingPLActivity : BaseActivity(), ActivityCallbacks {

    @Inject
    lateinit var navigator: OnlineBankingPLNavigator

    @Inject
    lateinit var isDebugBuild: DebugBuildConfig

    @Inject
    lateinit var getAdyenRedirectUrl: RedirectUrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDebugBuild.buildConfig.isDebug()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        DataBindingUtil.setContentView<AdyenOnlineBankingPlActivityBinding>(this, R.layout.activity_adyen_online_banking_pl)
        // Guarded so a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            navigator.addRootFragment(AdyenOnlineBankingPLFragment(), "AdyenOnlineBankingPLFragment")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Intents without data carry no return URL and are ignored.
        if (intent.data != null) {
            val returnUri = intent.data!!
            val returnURL: String = returnUri.toString()
            getAdyenRedirectUrl.baseUrl()

            // This is a prefix match, so any path or query after the prefix is accepted.
            if (returnURL.startsWith("appadyencheckout://consumer.example/onlinebankingpl")) {
                // Only a fragment under this tag that is an AdyenPayReservationFragment receives
                // the intent; if none exists, the redirect is dropped.
                val redirectResultFragment =
                    supportFragmentManager.findFragmentByTag("AdyenWebComponentPayReservationFragment")
                if (redirectResultFragment != null && redirectResultFragment is AdyenPayReservationFragment<*>) {
                    redirectResultFragment.onRedirectIntent(intent)
                }
            }
        }
    }
}
