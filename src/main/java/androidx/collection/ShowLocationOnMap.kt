package androidx.collection

import com.google.android.gms.maps.GoogleMap

/** Shows the user's own location on the map. */
class ShowLocationOnMap {
    operator fun invoke(map: GoogleMap) {
        map.setMyLocationEnabled(true)
    }
}
