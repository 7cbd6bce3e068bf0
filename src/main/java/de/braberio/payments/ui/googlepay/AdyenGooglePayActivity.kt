/*
 * Hosts the reservation fragment for Google Pay payments through Adyen and routes Android
 * callbacks back to it. onCreate secures the window, sets the layout and adds the fragment under a
 * fixed tag. Later callbacks look the fragment up by that same tag. An OK activity result with
 * request code 1 goes to the fragment's Google Pay component; any other result closes the
 * activity. Redirect intents with the Google Pay prefix go to the fragment if it handles
 * redirects.
 */
package de.braberio.payments.ui.googlepay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import base.BaseActivity
import base.ActivityCallbacks
import de.braberio.payments.R
import e60.GooglePayActivityBinding
import i60.GooglePayNavigator
import n50.RedirectUrlProvider
import uu.DebugBuildConfig
import w50.AdyenRedirectHandler
import reservation.AdyenGooglePayPayReservationFragment
import javax.inject.Inject

class AdyenGooglePayActivity : BaseActivity(), ActivityCallbacks {

    @Inject lateinit var navigator: GooglePayNavigator
    @Inject lateinit var isDebugBuild: DebugBuildConfig
    @Inject lateinit var getAdyenRedirectUrl: RedirectUrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDebugBuild.buildConfig.isDebug()

        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) // Disable screenshot
        DataBindingUtil.setContentView<GooglePayActivityBinding>(this, R.layout.activity_google_pay)

        // A null bundle means first creation; after recreation the fragment manager restores the
        // tagged fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            val fragment = AdyenGooglePayPayReservationFragment()
            navigator.activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, "AdyenGooglePayPayReservationFragment")
                    .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // DEFAULT_VALUE.plus(1) is 1, so requestCode 1 with RESULT_OK reaches the fragment, while
        // RESULT_CANCELED or any other code finishes the activity.
        if (requestCode == DEFAULT_VALUE.plus(1) && resultCode == Activity.RESULT_OK) {
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag("AdyenGooglePayPayReservationFragment")
            if (fragment != null && fragment is AdyenGooglePayPayReservationFragment) {
                fragment.awaitingResult = false
                fragment.googlePayComponent.get().handleActivityResult(resultCode, data)
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.data == null) {
            return
        }
        // The null check above guarantees the !! cannot throw here.
        val data = intent.data!!.toString()
        getAdyenRedirectUrl()
        // Only redirects coming back from Google Pay are forwarded to the fragment
        if (data.startsWith("appadyencheckout://mobile.example/googlepay")) {
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag("AdyenGooglePayPayReservationFragment")
            // If the tagged fragment is missing or does not implement AdyenRedirectHandler, the
            // intent is dropped without any error.
            if (fragment != null && fragment is AdyenRedirectHandler) {
                fragment.handleRedirect(intent)
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
