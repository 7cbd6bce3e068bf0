package stationdetail

import android.content.Intent
import android.net.Uri
import model.Station

/** The way to a station: a map app's directions to its position. */
class RouteProvider {
    fun routeTo(station: Station): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("geo:0,0?q=${station.coordinates.latitude},${station.coordinates.longitude}(${Uri.encode(station.name)})")
    )
}
