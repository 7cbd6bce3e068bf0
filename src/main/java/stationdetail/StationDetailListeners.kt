package stationdetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.braberio.connections.ui.stations.StationDetailActivity

/** Hides the banner once it has slid away. */
internal class BannerAnimatorListener(private val activity: StationDetailActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.banner.visibility = View.GONE
    }
}

/** Keeps taps on the sheet from reaching the map beneath it. */
internal class SheetClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}

/** Once the map is ready, the user's location is shown where permitted. */
internal class StationMapCallback(private val activity: StationDetailActivity) : mapstrategy.MapStrategy.MapCallback {
    override fun onMapReady() {
        activity.ensureLocationAccess()
    }
}

/** The station page's route button opens the directions. */
internal class StationPagerListener(private val activity: StationDetailActivity) {
    fun onRouteClicked(route: Intent) {
        activity.startActivity(route)
    }
}

/** A sheet callback the station screen may hold; it leaves the sheet as it is. */
internal class StationSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
