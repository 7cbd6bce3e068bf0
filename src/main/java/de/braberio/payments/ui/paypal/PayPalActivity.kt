/*
 * Shows the PayPal payment screen. The layout is set through data binding, and on a fresh start
 * only, the injected navigator shows a PayPalPaymentFragment whose arguments always mark the
 * payment as non-recurrent. If the launching intent carries the local payment-data id, that id is
 * copied into the fragment's arguments; otherwise the fragment gets no id. onNewIntent only swaps
 * the stored intent.
 */
package de.braberio.payments.ui.paypal

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import e60.PaypalActivityBinding
import javax.inject.Inject
import util.containsRequiredKeys
import t60.PayPalNavigator
import t60.PayPalPaymentFragment
import base.ActivityCallbacks
import base.BaseActivity

public class PayPalActivity : BaseActivity(), ActivityCallbacks {

    @Inject internal lateinit var navigator: PayPalNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: PaypalActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_paypal)
        val extras = intent.extras

        // This is skipped on recreation, so the fragment the fragment manager restores is not
        // added a second time.
        if (savedInstanceState == null) {
            if (extras.containsRequiredKeys("extra_paypal_payment_data_local_id")) {
                // getInt yields -1 when the key holds no int.
                val paypalLocalId = extras!!.getInt("extra_paypal_payment_data_local_id", -1)

                navigator.showFragment(
                    PayPalPaymentFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("extra_paypal_recurrent_payment", false)
                            putInt("extra_paypal_payment_data_local_id", paypalLocalId)
                        }
                    }
                )
            } else {
                navigator.showFragment(
                    PayPalPaymentFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("extra_paypal_recurrent_payment", false)
                        }
                    }
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later getIntent calls then return this newest intent instead of the one that started the
        // activity.
        setIntent(intent)
    }
}
