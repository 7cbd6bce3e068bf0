/*
 * Shows the seat map for one trip leg as swipeable tabs and stops the user from leaving while a
 * selection is locked. onCreate reads the trip and leg ids that createIntent put into the intent,
 * asks SeatReservationViewModel to load with the screen width, and builds a SeatAdapter and tab
 * mediator once tabs arrive. A second view model, SeatReservationStateViewModel, drives the locked
 * flag, tab enabling and cart submission. The locked field is shared by the back callback and the
 * toolbar menu handler, and both take no action while it is true.
 */
package de.braberio.ancillary.ui.seatreservation.vehicle

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import com.google.android.gms.internal.measurement.makeTitleCentered
import com.google.android.material.tabs.TabLayoutMediator
import com.bravatro.mobile.consumer.R
import de.braberio.common.ui.view.ErrorView
import util.ScreenUtils
import bindings.ActivitySeatReservationBinding
import gr.SeatAdapter
import hr.SeatTab
import events.SingleEvent
import snackbar.SnackbarFactory
import wq.SeatReservationTrackingEvent
import base.ActivityCallbacks
import base.BaseActivity
import xv.observe

class SeatReservationActivity : BaseActivity(), ActivityCallbacks {

    companion object {

        /**
         * With hasData false, each tab gets a newly inflated custom_tab view whose text takes the
         * tab layout's text colors, and the adapter then binds it. With hasData true, the adapter
         * rebinds the tab's existing view. Requires seatAdapter to be non-null, which holds once
         * TabsLoaded has run.
         */
        fun updateTabViews(activity: SeatReservationActivity, hasData: Boolean) {
            for (index in 0 until activity.binding.asrViewPagerTab.tabCount) {
                val tab = activity.binding.asrViewPagerTab.getTabAt(index)!!
                if (hasData) {
                    activity.seatAdapter!!.bindTab(tab.view, index)
                } else {
                    val adapter = activity.seatAdapter!!
                    val tabLayout = activity.binding.asrViewPagerTab
                    val customView = LayoutInflater.from(tabLayout.context)
                        .inflate(R.layout.custom_tab, tabLayout, false)
                    customView.requireViewById<TextView>(android.R.id.text1)
                        .setTextColor(tabLayout.tabTextColors)
                    adapter.bindTab(customView, index)
                    tab.setCustomView(customView)
                }
            }
        }

        /**
         * Set whether to allow the user to switch tabs.
         */
        fun setNavigationEnabled(activity: SeatReservationActivity, enabled: Boolean) {
            // blocked and enabled are kept opposite; for example, enabled false sets blocked true.
            activity.viewModel.uiState.blocked.value = !enabled
            activity.viewModel.uiState.enabled.value = enabled

            // With a single tab there is nothing to switch to, so pager swiping and the tab views
            // are left unchanged.
            if (activity.binding.asrViewPagerTab.tabCount > 1) {
                activity.binding.viewPager.isUserInputEnabled = enabled
                for (i in 0 until activity.binding.asrViewPagerTab.tabCount) {
                    val tab = activity.binding.asrViewPagerTab.getTabAt(i)!!
                    tab.view.isEnabled = enabled
                }
            }
        }

        /**
         * The four extra keys are the ones onCreate reads back for the ids and the toolbar
         * subtitle.
         */
        fun createIntent(
            context: Context,
            cityFrom: String,
            cityTo: String,
            tripUid: String?,
            tripLegUid: String
        ): Intent {
            return Intent(context, SeatReservationActivity::class.java)
                .putExtra("toolbar_city_from_extra", cityFrom)
                .putExtra("toolbar_city_to_extra", cityTo)
                .putExtra("trip_uid_extra", tripUid)
                .putExtra("trip_leg_uid_extra", tripLegUid)
        }
    }

    lateinit var binding: ActivitySeatReservationBinding

    lateinit var tripUid: String
    lateinit var tripLegUid: String

    /**
     * Set from the SetLocked state; while true, back presses and toolbar items are consumed
     * without action.
     */
    var locked = false

    /**
     * Null until the TabsLoaded state arrives; the accessibility delegate checks for that.
     */
    var seatAdapter: SeatAdapter? = null

    lateinit var viewModel: SeatReservationViewModel

    // Back presses are ignored while the seat selection is locked.
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!locked) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_seat_reservation
        )

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backCallback)

        if (ScreenUtils.isTablet(this)) {
            SnackbarFactory.make(
                binding.root,
                getString(R.string.seat_reservation_screen_title)
            ).show()
        }

        tripUid = intent.getStringExtra("trip_uid_extra")!!
        tripLegUid = intent.getStringExtra("trip_leg_uid_extra")!!

        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SeatReservationViewModel::class.java)

        val screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)
        // Passes the display width in pixels from getSize; for example, a 1080-pixel-wide display
        // passes 1080.
        viewModel.load(screenSize.x, tripUid, tripLegUid)

        observe(viewModel.state) {
            if (it is SeatReservationViewModel.ViewState.TabsLoaded) {
                // Each TabsLoaded replaces the adapter and attaches a new mediator. The tabs are
                // first drawn with fresh custom views because no cart data exists yet.
                val adapter = SeatAdapter(this, it.tabs)
                seatAdapter = adapter
                binding.viewPager.adapter = adapter
                // Connects the tab layout with the view pager
                TabLayoutMediator(
                    binding.asrViewPagerTab, binding.viewPager
                ) { tab, position -> seatAdapter?.bindTab(tab.view, position) }.attach()
                updateTabViews(this, hasData = false)
            }
        }

        observe(viewModel.uiState.finishEvent) {
            if (it == SeatReservationUiState.UiEvent.Close) {
                // finish() only schedules the close, so tracking still runs on a live view model.
                finish()
                viewModel.tracker.track(SeatReservationTrackingEvent())
            }
        }

        // The field is assigned after the observers above are set up; the state observer and retry
        // listener below read the field, not the local.
        this.viewModel = viewModel

        binding.viewModel = viewModel

        observe(
            ViewModelProvider(this, viewModelFactory)
                .get(SeatReservationStateViewModel::class.java)
                .viewState
        ) {
            // CartReady rebinds the tabs with data and submits the cart for the currently selected
            // index. Lock and Unlock toggle tab switching through setNavigationEnabled.
            when (it) {
                is SeatReservationStateViewModel.ViewState.SetLocked -> {
                    locked = it.locked
                }
                is SeatReservationStateViewModel.ViewState.CartReady -> {
                    updateTabViews(this, hasData = true)
                    this.viewModel.submitCart(it.cart, this.viewModel.selectedIndex)
                }
                is SeatReservationStateViewModel.ViewState.Unlock -> {
                    setNavigationEnabled(activity = this, enabled = true)
                }
                is SeatReservationStateViewModel.ViewState.Lock -> {
                    setNavigationEnabled(activity = this, enabled = false)
                }
            }
        }

        val pageTitle = getString(R.string.seat_reservation_screen_title)
        // Formats the subtitle with the from and to cities passed in the intent.
        val pageSubtitle = getString(
            R.string.seat_reservation_toolbar_subtitle,
            intent.getStringExtra("toolbar_city_from_extra"),
            intent.getStringExtra("toolbar_city_to_extra")
        )
        binding.appBar.toolbar.title = pageTitle
        binding.appBar.toolbar.subtitle = pageSubtitle

        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true) // back arrow in toolbar
        binding.appBar.toolbar.makeTitleCentered()

        binding.contentView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                // Only accessibility focus events are acted on; every event still goes on to the
                // default handling below.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    val adapter = seatAdapter
                    if (adapter != null) {
                        val selectedTabPosition = binding.asrViewPagerTab.selectedTabPosition
                        // Tells the selected tab that accessibility focus moved into the content
                        adapter.tabs[selectedTabPosition].event.value = SingleEvent(SeatTab.Event.Focus)
                    }
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }

        // Re-reads the display width so a retry uses the current size, then repeats the same load
        // as onCreate.
        binding.errorView.retryListener = ErrorView.OnRetryListener {
            val retryScreenSize = Point()
            windowManager.defaultDisplay.getSize(retryScreenSize)
            this.viewModel.load(retryScreenSize.x, tripUid, tripLegUid)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While locked, every menu item, including up, is consumed without action, matching the
        // back callback.
        return if (locked) {
            true
        } else when (item.itemId) {
            android.R.id.home -> {
                // Treats the toolbar's up button as a back press
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
