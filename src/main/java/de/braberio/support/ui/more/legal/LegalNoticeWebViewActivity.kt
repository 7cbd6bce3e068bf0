/*
 * Shows a legal notice in a web-view fragment, using a URL passed as an intent extra. On first
 * creation, onCreate checks the extras, copies the URL into the fragment's arguments under the
 * same key, and adds the fragment to its container. On recreation, the fragment manager restores
 * the fragment, so nothing is added again.
 */
package de.braberio.support.ui.more.legal

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.bravatro.mobile.consumer.R
import databinding.ActivityLegalNoticeWebViewBinding
import crashreporting.CrashReporter
import snackbar.SnackbarFactory
import util.getFormattedKeys
import webview.LegalNoticeWebViewFragment

/**
 * Activity hosting [LegalNoticeWebViewFragment], which shows the legal notice URL passed in the extras.
 *
 * @see LegalNoticeWebViewFragment
 */
class LegalNoticeWebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityLegalNoticeWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_legal_notice_web_view)

        if (savedInstanceState == null) {
            val extras = intent.extras
            // A missing bundle or one without the URL key is reported and shown as a connection error, and the
            // activity closes instead of loading.
            if (extras == null || !extras.containsKey(EXTRA_LEGAL_NOTICE_WEB_VIEW_URL)) {
                val exception = IllegalStateException(
                    "Extras doesn't contain required keys, found " + extras?.getFormattedKeys()
                )
                CrashReporter.reporter?.report(exception)
                val message = getString(R.string.error_connection_title)
                val snackbar = SnackbarFactory.make(binding.root, message)
                snackbar.duration = Snackbar.LENGTH_LONG
                // Closing waits for the snackbar to be dismissed, so the long message stays
                // visible first.
                snackbar.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        finish()
                    }
                })
                snackbar.show()
                return
            }
            // containsKey only proves the key exists; if its value is null or not a String,
            // getString returns null and the second !! throws.
            val url = extras!!.getString(EXTRA_LEGAL_NOTICE_WEB_VIEW_URL)!!
            val fragment = LegalNoticeWebViewFragment().also {
                it.arguments = bundleOf(EXTRA_LEGAL_NOTICE_WEB_VIEW_URL to url)
            }
            // Passing false means state loss is not allowed, and the tag lets the fragment be
            // found later by name.
            supportFragmentManager.commit(false) {
                add(R.id.alnwv_fragment_container, fragment, "LegalNoticeWebViewFragment")
            }
        }
    }

    companion object {
        /**
         * The launching intent and the fragment's arguments share this key.
         */
        const val EXTRA_LEGAL_NOTICE_WEB_VIEW_URL = "legal_notice_url"
    }
}
