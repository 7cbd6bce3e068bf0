/*
 * Hosts the passenger input screen: it inflates a data-bound layout and adds a PassengerFragment
 * into ap_container on first creation only.
 */
package de.braberio.checkout.ui.passenger.input

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import base.ActivityCallbacks
import base.BaseActivity
import com.bravatro.mobile.consumer.R
import util.ScreenUtils
import javax.inject.Inject
import nt.ActivityPassengerBinding
import passenger.PassengerFragment
import passenger.PassengerNavigator
import snackbar.SnackbarFactory

class PassengerActivity : BaseActivity(), ActivityCallbacks {

    lateinit var binding: ActivityPassengerBinding
    @Inject lateinit var navigator: PassengerNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_passenger)

        // On tablets the screen title is also shown as a snackbar over the root view.
        if (ScreenUtils.isTablet(this)) {
            SnackbarFactory.make(binding.root,
                    getString(R.string.action_bar_title_passengers_screen)
            ).show()
        }

        // On recreation the fragment manager restores the fragment tagged PassengerFragment, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            navigator.run {
                supportFragmentManager.commit {
                    add(R.id.ap_container, PassengerFragment(), "PassengerFragment")
                }
            }
        }
    }
}
