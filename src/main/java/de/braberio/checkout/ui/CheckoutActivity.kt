/*
 * Hosts the checkout screen: it inflates the data-bound layout, shows a snackbar with the
 * complete-order title on tablets only, and on first creation places a CheckoutFragment in the
 * container.
 */
package de.braberio.checkout.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.ActivityCallbacks
import base.BaseActivity
import checkout.CheckoutFragment
import checkout.CheckoutNavigator
import com.bravatro.mobile.consumer.R
import nt.ActivityCheckoutBinding
import snackbar.SnackbarFactory
import util.ScreenUtils

class CheckoutActivity : BaseActivity(), ActivityCallbacks {
    companion object {
        const val defaultState = 0
    }

    lateinit var binding: ActivityCheckoutBinding
    lateinit var navigator: CheckoutNavigator

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout)
        if (ScreenUtils.isTablet(this)) {
            val string = getString(R.string.action_bar_title_complete_order)
            SnackbarFactory.make(binding.root, string).show()
        }

        // A null bundle means a fresh start. After recreation the fragment manager restores the
        // existing fragment, so replacing it again here would throw away its restored state.
        if (bundle == null) {
            // Reading the injected navigator fails fast when it was never set.
            navigator
            val fragment = CheckoutFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.ac_fragment_container, fragment, "CheckoutFragment")
                .commit()
        }
    }
}
