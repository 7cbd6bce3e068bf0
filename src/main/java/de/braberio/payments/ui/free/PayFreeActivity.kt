/*
 * Shows the free-payment screen by placing a single PayFreeFragment, tagged "PayFreeFragment",
 * into apf_fragment_container on first creation, using the fragment manager of the activity held
 * by the injected PayFreeNavigator.
 */
package de.braberio.payments.ui.free

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import e60.PayFreeActivityBinding
import g60.PayFreeFragment
import g60.PayFreeNavigator
import javax.inject.Inject
import base.ActivityCallbacks
import base.BaseActivity

class PayFreeActivity : BaseActivity(), ActivityCallbacks {


    @Inject
    lateinit var navigator: PayFreeNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<PayFreeActivityBinding>(
            this,
            R.layout.activity_pay_free
        )
        // Skipped on recreation, since the restored fragment is already in the container and
        // replacing it would discard its state.
        if (savedInstanceState == null) {
            val fragment = PayFreeFragment()
            val supportFragmentManager = navigator.activity.supportFragmentManager
            supportFragmentManager.beginTransaction()
                .replace(R.id.apf_fragment_container, fragment, "PayFreeFragment")
                .commit()
        }
    }
}
