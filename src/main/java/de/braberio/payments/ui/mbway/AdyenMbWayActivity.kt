/*
 * Shows the MB WAY input screen in a screenshot-protected window, adding AdyenMbwayInputFragment
 * as the root through MbWayNavigator on first creation; it handles no redirects or activity
 * results.
 */
package de.braberio.payments.ui.mbway

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import e60.AdyenMbwayActivityBinding
import javax.inject.Inject
import m60.MbWayNavigator
import o60.AdyenMbwayInputFragment
import uu.DebugBuildConfig
import base.ActivityCallbacks
import base.BaseActivity

class AdyenMbWayActivity : BaseActivity(), ActivityCallbacks {

    @Inject
    lateinit var navigator: MbWayNavigator

    @Inject
    lateinit var isDebugBuild: DebugBuildConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDebugBuild.buildConfig.isDebug()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        DataBindingUtil.setContentView<AdyenMbwayActivityBinding>(this, R.layout.activity_adyen_mbway)

        // Skipped when restoring state, since the fragment manager brings back the root fragment
        // on its own.
        if (savedInstanceState == null) {
            navigator.addRootFragment(AdyenMbwayInputFragment(), "AdyenMbwayInputFragment", false)
        }
    }
}
