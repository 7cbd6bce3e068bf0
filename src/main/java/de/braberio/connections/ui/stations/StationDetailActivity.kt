/*
 * Shows one station's details. onCreate reads the Station parcel from the intent, titles the
 * toolbar, sets up a bottom sheet holding a one-tab pager, picks a map strategy and launches a
 * background coroutine. The inner classes share bottomSheetBehavior, mapStrategy and binding with
 * the activity. TabSheetController opens the sheet when a tab is chosen, SheetCollapseCallback
 * lets the map collapse it, and PeekClickListener with SheetHeightAnimator slides the banner while
 * shrinking the map padding. mapStrategy is set only in onCreate, so the permission callback and
 * ensureLocationAccess rely on onCreate having run first.
 */
package de.braberio.connections.ui.stations

import android.Manifest
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.os.BundleCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import adapter.StationPagerAdapter

import base.ActivityCallbacks
import base.BaseActivity

import bitmap.GetScaledBitmapDescriptor

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.internal.measurement.ToolbarUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravatro.mobile.consumer.R

import databinding.ActivityStationDetailBinding

import header.MapHeader

import helpers.PermissionHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

import mapstrategy.FallbackMapStrategy
import mapstrategy.GoogleMapStrategy
import mapstrategy.MapStrategy

import model.Station

import permissions.PermissionUtils

import stationdetail.BannerAnimatorListener
import stationdetail.RouteProvider
import stationdetail.SheetClickListener
import stationdetail.StationMapCallback
import stationdetail.StationPagerListener
import stationdetail.StationSheetCallback

internal class StationDetailActivity : BaseActivity(), MapStrategy.LocationAccess, ActivityCallbacks {

    /**
     * Created in onCreate with the application context and a listener bound to this activity.
     */
    lateinit var pagerAdapter: StationPagerAdapter

    lateinit var binding: ActivityStationDetailBinding

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var routeProvider: RouteProvider

    @Inject
    lateinit var permissionHelper: PermissionHelper

    /**
     * Holds either the Google map or the fallback, chosen once in onCreate.
     */
    lateinit var mapStrategy: MapStrategy

    lateinit var station: Station

    /**
     * Read only in onDestroy, to unregister it from bottomSheetBehavior.
     */
    var bottomSheetCallback: StationSheetCallback? = null

    /**
     * Set inside the apply block in onCreate; the inner listeners dereference it with !!, so they
     * must not fire before onCreate.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    @Inject
    lateinit var getScaledBitmapDescriptor: GetScaledBitmapDescriptor

    @Inject
    lateinit var showLocationOnMap: androidx.collection.ShowLocationOnMap

    /**
     * The callback enables location when either permission was granted and does not ask again.
     * Registering in a property initializer keeps registration ahead of onCreate.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        if (grants.values.any { it }) {
            // A single grant is enough because ensureLocationAccess treats fine and coarse
            // location alike.
            mapStrategy.enableMyLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_station_detail
        )

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Throws if the intent has no extras or no Station under the key "station".
        station = intent.extras?.let {
            BundleCompat.getParcelable(
                it, "station", Station::class.java
            )
        }!!

        setToolbarTitle(station.name, station.city.name)

        ToolbarUtils.setUp(binding.toolbarLayout.toolbar)

        BottomSheetBehavior.from<View>(binding.bottomSheet).apply {
            isHideable = false
            // With fit-to-contents off, BottomSheetBehavior keeps a separate half-expanded state,
            // which TabSheetController moves to.
            isFitToContents = false
            // When collapsed, the sheet peeks out by the tab height dimension.
            peekHeight = resources.getDimensionPixelSize(R.dimen.tab_height)
            state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior = this
        }

        pagerAdapter = StationPagerAdapter(
            applicationContext,
            StationPagerListener(this)
        )

        // The cast below throws if the pager holds no RecyclerView child.
        binding.asdViewPager.adapter = pagerAdapter
        // ViewPager2 hosts its pages in an internal RecyclerView
        (binding.asdViewPager.children.firstOrNull { it is RecyclerView } as RecyclerView)
            .isNestedScrollingEnabled = false
        TabLayoutMediator(
            binding.tabLayout,
            binding.asdViewPager
        ) { tab, position ->
            when (position) {
                // Only position 0 has a label, so an adapter reporting more than one page throws
                // when attach builds the tabs.
                INITIAL_TAB_INDEX -> tab.setText(getString(R.string.stations_all))
                else -> throw IllegalStateException("Index $position is not in range")
            }
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(TabSheetController())

        val sheetCallback = SheetCollapseCallback()

        val header = MapHeader(
            station.name,
            getString(
                R.string.station_address_format,
                station.name,
                station.address,
                station.postalCode,
                station.region.name
            )
        )

        // The Google map is used only when both coordinates are non-zero and Play Services reports
        // SUCCESS. A station at latitude 0.0, or a device without Play Services, gets the
        // fallback. Both strategies receive the same header and sheet callback.
        mapStrategy = if (
            station.coordinates.latitude != 0.0
            && station.coordinates.longitude != 0.0
            && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                applicationContext,
                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) == ConnectionResult.SUCCESS
        ) {
            GoogleMapStrategy(
                this,
                header,
                LatLng(
                    station.coordinates.latitude,
                    station.coordinates.longitude
                ),
                sheetCallback,
                showLocationOnMap,
                getScaledBitmapDescriptor
            )
        } else {
            FallbackMapStrategy(
                this,
                header,
                sheetCallback
            )
        }.apply {
            // apply runs on whichever strategy was built, so both get the same map callback.
            setMapCallback(StationMapCallback(this@StationDetailActivity))
        }

        binding.sheetContainer.setOnClickListener(SheetClickListener())

        // lifecycleScope cancels this job when the activity is destroyed; the block runs on the
        // injected IO dispatcher.
        lifecycleScope.launch(
            ioDispatcher,
            block = StationDetailCoroutine(this@StationDetailActivity)
        )
    }

    override fun onDestroy() {
        // The behavior is touched only when a callback was stored, so the callback is unregistered
        // before the view goes away.
        bottomSheetCallback
            ?.let {
                bottomSheetBehavior!!.removeBottomSheetCallback(it)
            }

        super.onDestroy()
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        // The toolbar's up arrow closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The two branches are complementary. With either location permission granted, the map enables
     * location at once. With neither, both permissions are requested and permissionLauncher
     * finishes the job.
     */
    override fun ensureLocationAccess() {
        when {
            PermissionUtils.hasPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) || PermissionUtils.hasPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) -> {
                mapStrategy.enableMyLocation()
            }
            !PermissionUtils.hasPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && !PermissionUtils.hasPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) -> {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        }
    }

    fun setToolbarTitle(
        stationName: String,
        city: String
    ) {
        // A name with a parenthesis is split. "Alpha (XY)" gives the title "Alpha ", which is the
        // text before the first "(". It gives the subtitle "XY", which is the text after the last
        // "(" up to, but not including, the final character. Otherwise the city name becomes the
        // subtitle.
        if (stationName.contains("(")) {
            val country = stationName.substring(
                stationName.lastIndexOf("(") + 1,
                stationName.length - 1
            )
            val station = stationName.substring(0, stationName.indexOf("("))
            supportActionBar!!.title = station
            supportActionBar!!.subtitle = country
        } else {
            supportActionBar!!.title = stationName
            supportActionBar!!.subtitle = city
        }
    }

    fun animateHeight(
        fromHeight: Int,
        toHeight: Int,
        onValueAnimatorUpdate: SheetHeightAnimator,
        animatorListenerAdapter: BannerAnimatorListener?
    ) {
        // Values step from fromHeight to toHeight over the platform's medium animation time. The
        // update listener receives each value, and the optional listener gets the start and end
        // events.
        val animation = ValueAnimator.ofInt(
            fromHeight,
            toHeight
        )
        animation.setEvaluator(IntEvaluator())
        animation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime)
            .toLong()
        animation.addUpdateListener(onValueAnimatorUpdate)
        animatorListenerAdapter?.let(animation::addListener)
        animation.start()
    }

    inner class TabSheetController :
        TabLayout.OnTabSelectedListener {

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
            handleTabSelected(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            handleTabSelected(tab)
        }

        private fun handleTabSelected(tab: TabLayout.Tab) {
            // Selecting or reselecting a tab opens a collapsed sheet halfway; in any other state
            // the sheet is left as it is.
            if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    inner class SheetCollapseCallback : MapStrategy.SheetCallback {

        override fun collapseSheet() {
            // Called by the map strategy; it collapses the sheet only if it is not already
            // collapsed.
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    inner class SheetHeightAnimator(
        private val startTranslation: Int
    ) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(
            animation: ValueAnimator
        ) {
            // Each frame sets the map padding to the value and shifts the banner by the rest. With
            // startTranslation 120 and a value of 30, the padding is 30 and translationY is 90.
            val translation = animation.animatedValue as Int
            mapStrategy.setMapPadding(translation)
            binding.banner.translationY = (startTranslation - translation).toFloat()
        }
    }

    inner class PeekClickListener : View.OnClickListener {

        override fun onClick(
            v: View
        ) {
            // Animates from the banner's current height down to 0, so the padding ends at 0 and
            // the banner ends shifted down by its full height.
            val peekHeight = binding.banner.height
            animateHeight(
                peekHeight,
                0,
                SheetHeightAnimator(peekHeight),
                BannerAnimatorListener(this@StationDetailActivity)
            )
        }
    }

    private companion object {

        const val INITIAL_TAB_INDEX = 0
    }
}
