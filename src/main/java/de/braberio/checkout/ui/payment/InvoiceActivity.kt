/*
 * Hosts the invoice screen: it sets a data-bound layout without keeping the binding and, on first
 * creation only, adds an InvoiceFragment tagged InvoiceFragment into ai_container.
 */
package de.braberio.checkout.ui.payment

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import base.ActivityCallbacks
import base.BaseActivity
import com.bravatro.mobile.consumer.R
import javax.inject.Inject
import nt.ActivityInvoiceBinding
import paymentui.InvoiceFragment
import paymentui.InvoiceNavigator

class InvoiceActivity : BaseActivity(), ActivityCallbacks {

    @Inject lateinit var navigator: InvoiceNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ActivityInvoiceBinding>(this, R.layout.activity_invoice)

        // Skipped when restoring from saved state, because the fragment manager brings back the
        // existing fragment and a second add would duplicate it.
        if (savedInstanceState == null) {
            navigator.run {
                supportFragmentManager.commit {
                    add(R.id.ai_container, InvoiceFragment(), "InvoiceFragment")
                }
            }
        }
    }

    internal companion object {
        /**
         * RESULT_CANCELED under a module-visible name.
         */
        const val NO_RESULT = Activity.RESULT_CANCELED
    }
}
