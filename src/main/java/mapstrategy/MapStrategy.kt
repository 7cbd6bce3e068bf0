package mapstrategy

/** The map part of the station screen: a Google map where there is one, else a plain card. */
interface MapStrategy {

    /** Asks for the location permission where needed, then shows the user's location. */
    interface LocationAccess {
        fun ensureLocationAccess()
    }

    interface SheetCallback {
        fun collapseSheet()
    }

    interface MapCallback {
        fun onMapReady()
    }

    fun setMapCallback(callback: MapCallback)

    fun enableMyLocation()

    /** Keeps the bottom of the map (this many pixels) clear of what lies over it. */
    fun setMapPadding(padding: Int)
}
