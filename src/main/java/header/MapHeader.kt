package header

/** What the map says about the place it shows: a title and the address below it. */
class MapHeader(val title: String, val address: String)
