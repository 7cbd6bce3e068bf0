/*
 * Hosts the PayU credit-card payment screen. Outside debug builds the window gets FLAG_SECURE,
 * which blocks screenshots and hides the content in the recent-apps preview. A fresh start shows
 * the pay-reservation fragment, marked as not a saved payment and kept off the back stack. A
 * restored start is treated as an error: it is reported, a generic message is shown and the
 * activity finishes.
 */
package de.braberio.payments.ui.payu

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import e60.PayuCreditCardActivityBinding
import javax.inject.Inject
import crashreporting.CrashReporter
import androidx.core.os.bundleOf
import u60.PayUCreditCardNavigator
import uu.DebugBuildConfig
import v60.PayUCreditCardPayReservationFragment
import base.ActivityCallbacks
import base.BaseActivity

public class PayUCreditCardActivity : BaseActivity(), ActivityCallbacks {

    @Inject internal lateinit var navigator: PayUCreditCardNavigator
    @Inject internal lateinit var isDebugBuild: DebugBuildConfig

    internal lateinit var binding: PayuCreditCardActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DebugBuildConfig is called as a function; true means a debug build, where the screen
        // stays capturable.
        if (!isDebugBuild.invoke()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payu_credit_card)

        if (savedInstanceState == null) {
            navigator.showFragment(
                PayUCreditCardPayReservationFragment().apply {
                    arguments = bundleOf("is_saved_payment" to false)
                },
                tag = "PayUCreditCardPayReservationFragment",
                addToBackStack = false
            )
        } else {
            val e = RuntimeException("Activity state restoration is not supported.")
            // The reporter may be null, in which case nothing is reported, but the toast still
            // shows and the screen still closes.
            CrashReporter.reporter?.report(e)
            val message = getString(R.string.payment_unkown_error_message)
            // A toast outlives the closing screen; finishing at once keeps the restored fragment
            // from starting a new payment.
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
            finish()
        }
    }
}
