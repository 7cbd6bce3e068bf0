/*
 * Runs Google Pay checkout in a screenshot-protected window. onCreate places
 * GooglePayPayReservationFragment in fragment_container on first creation. onActivityResult routes
 * results for request code 1 back to that fragment by its tag, provided it implements
 * GooglePayActivityResultHandler. Any other request code, or a missing handler, ends the activity.
 */
package de.braberio.payments.ui.googlepay

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import e60.GooglePayActivityBinding
import i60.GooglePayActivityResultHandler
import i60.GooglePayNavigator
import j60.GooglePayPayReservationFragment
import javax.inject.Inject
import crashreporting.CrashReporter
import uu.DebugBuildConfig
import base.ActivityCallbacks
import base.BaseActivity

class GooglePayActivity : BaseActivity(), ActivityCallbacks {

    @Inject
    lateinit var navigator: GooglePayNavigator

    @Inject
    lateinit var isDebugBuild: DebugBuildConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDebugBuild.buildConfig.isDebug()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        DataBindingUtil.setContentView<GooglePayActivityBinding>(
            this,
            R.layout.activity_google_pay
        )
        // Guarded so recreation reuses the restored fragment instead of replacing it.
        if (savedInstanceState == null) {
            val fragment = GooglePayPayReservationFragment()
            val supportFragmentManager = navigator.activity.supportFragmentManager
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "GooglePayPayReservationFragment")
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 1 is the one this activity treats as the Google Pay result; the
            // fragment is found by the same tag used when it was added.
            1 -> {
                val googlePayActivityResultHandler =
                    supportFragmentManager.findFragmentByTag("GooglePayPayReservationFragment")
                if (googlePayActivityResultHandler != null && googlePayActivityResultHandler is GooglePayActivityResultHandler) {
                    googlePayActivityResultHandler.handleActivityResult(resultCode, data)
                } else {
                    // Without a handler the result cannot be delivered, so the gap is logged if a
                    // reporter is set and the screen closes.
                    if (CrashReporter.reporter != null) {
                        CrashReporter.reporter!!.log("GooglePayActivityResultHandler does not exist")
                    }
                    finish()
                }
            }
            else -> {
                // Results for any other request code are not handled and close the screen.
                finish()
            }
        }
    }
}
