/*
 * Runs card payment in a screenshot-protected window. onCreate reads the launch extras and,
 * through Navigator, installs either a new-card or a saved-card input fragment as the root. If the
 * extras are missing, it reports this and closes after an error snackbar. onNewIntent then passes
 * redirect deep links that start with the RedirectUrlProvider URL to the pay-reservation fragment
 * it finds by tag.
 */
package de.braberio.payments.ui.creditcard

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import b60.AdyenCreditCardInputFragment
import com.bravatro.mobile.consumer.R
import d60.AdyenSavedCreditCardInputFragment
import e60.AdyenCreditCardActivityBinding
import javax.inject.Inject
import util.containsRequiredKeys
import util.getFormattedKeys
import util.ScreenUtils
import crashreporting.CrashReporter
import n50.RedirectUrlProvider
import snackbar.SnackbarFactory
import uu.DebugBuildConfig
import w50.AdyenPayReservationFragment
import base.ActivityCallbacks
import base.BaseActivity
import z50.Navigator

class AdyenCreditCardActivity : BaseActivity(), ActivityCallbacks {


    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var isDebugBuild: DebugBuildConfig

    @Inject
    lateinit var getAdyenRedirectUrl: RedirectUrlProvider

    /**
     * Kept as a field so the snackbars can anchor to its root view.
     */
    private lateinit var binding: AdyenCreditCardActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDebugBuild.buildConfig.isDebug()
        // FLAG_SECURE keeps the card screen out of screenshots and off non-secure displays; it is
        // set before the layout is inflated.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_adyen_credit_card
        )
        if (ScreenUtils.isTablet(this)) {
            val title: String = this.getString(R.string.credit_card_title)
            SnackbarFactory.make(binding.root, title).show()
        }
        val bundle = intent.extras
        // Runs only on first creation, because after recreation the fragment manager restores the
        // root fragment itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {

            // Without the "is_saved_payment" key the flow cannot choose a fragment, so the error
            // is reported, a long snackbar is shown, and the return skips fragment setup.
            if (!bundle.containsRequiredKeys("is_saved_payment")) {
                val message =
                    "Extras doesn't contain required keys, found ".plus(bundle.getFormattedKeys())
                val t = IllegalStateException(message)
                if (CrashReporter.reporter != null) {
                    CrashReporter.reporter!!.report(t)
                }
                val errorMsg = resources.getString(R.string.payment_unkown_error_message)
                val snackbar = SnackbarFactory.make(binding.root, errorMsg)
                snackbar.duration = Snackbar.LENGTH_LONG
                // Any dismissal, whether by timeout or by swipe, closes the activity.
                snackbar.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        finish()
                    }
                })
                snackbar.show()
                return
            }

            // Reached only after the key check above; a true flag forwards the saved card id into
            // the fragment's arguments, where getInt yields 0 if that id key is absent.
            if (bundle!!.getBoolean("is_saved_payment")) {
                val savedCreditCardId = intent.extras!!.getInt("saved_credit_card_id")
                val creditCardPaymentFragment = AdyenSavedCreditCardInputFragment()
                val extra = Bundle()
                extra.putInt("saved_credit_card_id", savedCreditCardId)
                creditCardPaymentFragment.arguments = extra
                navigator.addRootFragment(creditCardPaymentFragment, "AdyenSavedCreditCardInputFragment", false)
            } else {
                navigator.addRootFragment(AdyenCreditCardInputFragment(), "AdyenCreditCardInputFragment", false)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.data != null) {
            val returnUri = intent.data!!
            val returnURL: String = returnUri.toString()
            val redirectURL: String = getAdyenRedirectUrl.redirectUrl()
            // matches the returned deep link against the expected redirect URL
            if (returnURL.startsWith(redirectURL)) {
                // Only a fragment under this tag that is an AdyenPayReservationFragment gets the
                // intent; otherwise the redirect is dropped without notice.
                val redirectResultFragment =
                    supportFragmentManager.findFragmentByTag("AdyenCreditCardPayReservationFragment")
                if (redirectResultFragment != null && redirectResultFragment is AdyenPayReservationFragment<*>) {
                    redirectResultFragment.onRedirectIntent(intent)
                }
            }
        }
    }
}
