/*
 * Secures the window outside debug builds and, on a fresh start, shows the Satispay
 * pay-reservation fragment under the tag SatispayPayReservationFragment. A returning link arrives
 * in onNewIntent. Its intent is forwarded to that tagged fragment when the data URL begins with
 * the flixsatispay prefix and the fragment implements AdyenRedirectHandler.
 */
package de.braberio.payments.ui.satispay

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import a70.SatispayPayReservationFragment
import e60.SatispayActivityBinding
import javax.inject.Inject
import n50.RedirectUrlProvider
import uu.DebugBuildConfig
import w50.AdyenRedirectHandler
import base.ActivityCallbacks
import base.BaseActivity
import z60.SatispayNavigator

public class SatispayActivity : BaseActivity(), ActivityCallbacks {
    @Inject internal lateinit var navigator: SatispayNavigator
    @Inject internal lateinit var isDebugBuild: DebugBuildConfig
    @Inject internal lateinit var getAdyenRedirectUrl: RedirectUrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isDebugBuild.invoke()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        DataBindingUtil.setContentView<SatispayActivityBinding>(this, R.layout.activity_satispay)

        // This runs only on first creation, so recreation does not put a second fragment on top of
        // the restored one.
        if (savedInstanceState == null) {
            navigator.showFragment(
                SatispayPayReservationFragment(),
                tag = "SatispayPayReservationFragment"
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let {
            val url = it.toString()
            getAdyenRedirectUrl()
            // Only the satispay path of the flixsatispay scheme counts. For example, a URL ending
            // in /satispay/result?id=1 matches, while any flixadyencheckout URL is ignored here.
            if (url.startsWith("flixsatispay://com.bravatro.mobile.consumer/satispay")) {
                // A missing fragment, or one that is not a handler, means the redirect is silently
                // dropped.
                supportFragmentManager.findFragmentByTag("SatispayPayReservationFragment")?.let { fragment ->
                    if (fragment is AdyenRedirectHandler) {
                        fragment.handleRedirect(intent)
                    }
                }
            }
        }
    }
}
