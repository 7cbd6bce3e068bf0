package model

/** A geofence around a trip's arrival station, until [expirationMillis] from its registration. */
data class GeofenceRequest(
    val orderUid: String,
    val tripUid: String,
    val arrivalStationName: String,
    val latitude: Double,
    val longitude: Double,
    val expirationMillis: Long,
    val isTransfer: Boolean,
)
