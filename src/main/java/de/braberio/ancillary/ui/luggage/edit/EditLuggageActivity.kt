/*
 * Hosts the luggage editing screen: it inflates its data-bound layout, shows the screen title in a
 * snackbar on tablets, and places an EditLuggageFragment in the container on first creation only.
 * The up button goes through the back-press dispatcher, so any registered back callbacks also
 * apply to it.
 */
package de.braberio.ancillary.ui.luggage.edit

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import javax.inject.Inject
import util.ScreenUtils
import bindings.ActivityEditLuggageBinding
import snackbar.SnackbarFactory
import uq.EditLuggageFragment
import vq.EditLuggageNavigator
import base.ActivityCallbacks
import base.BaseActivity

class EditLuggageActivity : BaseActivity(), ActivityCallbacks {

    @Inject
    lateinit var navigator: EditLuggageNavigator

    lateinit var binding: ActivityEditLuggageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_luggage
        )

        if (ScreenUtils.isTablet(this)) {
            SnackbarFactory.make(binding.root, getString(R.string.add_luggage_screen_title)).show()
        }

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would drop the restored one and its state.
        if (savedInstanceState == null) {
            val fragment = EditLuggageFragment()
            navigator.activity.supportFragmentManager.beginTransaction()
                .replace(R.id.ael_fragment_container, fragment, "EditLuggageFragment")
                .commit()
        }
    }

    /**
     * Treats the toolbar's up button as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
