/*
 * Creates a map view by hand, starts it, and adds it to the map container. Once the map is loaded
 * it places one marker for the place and sends map taps to the sheet callback. Padding and
 * my-location calls do nothing until the map has arrived.
 */
package mapstrategy

import android.app.Activity
import android.view.ViewGroup
import androidx.collection.ShowLocationOnMap
import bitmap.GetScaledBitmapDescriptor
import com.bravatro.mobile.consumer.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import header.MapHeader

/** A Google map with the place's marker; a tap on the map lowers the sheet. */
class GoogleMapStrategy(
    activity: Activity,
    header: MapHeader,
    position: LatLng,
    sheetCallback: MapStrategy.SheetCallback,
    private val showLocationOnMap: ShowLocationOnMap,
    getScaledBitmapDescriptor: GetScaledBitmapDescriptor
) : MapStrategy {

    /**
     * Stays null until getMapAsync delivers the map, so every use goes through a null check.
     */
    private var map: GoogleMap? = null
    private var callback: MapStrategy.MapCallback? = null

    init {
        val mapView = MapView(activity)
        // A map view added in code has to be given its lifecycle calls, here with no saved state.
        // Without onResume it does not draw.
        mapView.onCreate(null)
        mapView.onResume()
        activity.findViewById<ViewGroup>(R.id.map_container)!!.addView(mapView)
        mapView.getMapAsync { map ->
            this.map = map
            map.addMarker(
                MarkerOptions().position(position).title(header.title).snippet(header.address)
                    .icon(getScaledBitmapDescriptor(R.drawable.ic_station_marker))
            )
            map.setOnMapClickListener { sheetCallback.collapseSheet() }
            // A callback set only after this point is never told that the map is ready.
            callback?.onMapReady()
        }
    }

    override fun setMapCallback(callback: MapStrategy.MapCallback) {
        this.callback = callback
    }

    override fun enableMyLocation() {
        // Calls made before the map is ready are ignored and are not repeated later.
        map?.let { showLocationOnMap(it) }
    }

    override fun setMapPadding(padding: Int) {
        map?.setPadding(0, 0, 0, padding)
    }
}
