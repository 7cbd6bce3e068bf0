/*
 * Shows a settings screen. It inflates the layout through data binding and installs the binding's
 * toolbar as the action bar, with an up arrow and a title. The activity closes when that arrow is
 * tapped. When ScreenUtils.isTablet returns true, a snackbar showing the title text appears as
 * well.
 */
package de.braberio.settings.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import base.ActivityCallbacks
import base.BaseActivity
import com.google.android.gms.internal.measurement.ToolbarUtils
import com.bravatro.mobile.consumer.R
import databinding.ActivitySettingsBinding
import snackbar.SnackbarFactory
import util.ScreenUtils

class SettingsActivity : BaseActivity(), ActivityCallbacks {

  private lateinit var binding: ActivitySettingsBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // binding must be assigned first, because showWarning and the toolbar calls below both read
    // from it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

    if (ScreenUtils.isTablet(this)) {
      showWarning(getString(R.string.open_application_settings_action))
    }

    setSupportActionBar(binding.toolbarLayout.toolbar)

    supportActionBar?.let {
      it.setDisplayHomeAsUpEnabled(true)
      // setDisplayOptions with a single argument replaces every display flag, so only the
      // home-as-up arrow and the title stay enabled.
      it.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE )
      it.title = SpannableStringBuilder(getString(R.string.open_application_settings_action))
    }

    ToolbarUtils.setUp(binding.toolbarLayout.toolbar)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // android.R.id.home is the up arrow enabled in onCreate; every other item goes to the
    // superclass.
    return if (item.itemId == android.R.id.home) {
      finish()
      true
    } else super.onOptionsItemSelected(item)
  }

  private fun showWarning(warning: String) {
    SnackbarFactory.make(binding.root, warning).show()
  }

  companion object {
    private const val DEFAULT_FLAG = 0
  }
}
