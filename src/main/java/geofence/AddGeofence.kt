/*
 * Builds a 2 km circular geofence that fires on entry from a GeofenceRequest and registers it with
 * the GeofencingClient. A broadcast to ArrivalNotificationReceiver carries the order, trip,
 * station name and transfer flag. The key orderUid:tripUid:isTransfer names the geofence, and its
 * hash is the PendingIntent's request code.
 */
package geofence

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import de.braberio.orders.ui.geofencing.ArrivalNotificationReceiver
import model.GeofenceRequest
import permission.PermissionChecker

/**
 * Registers a geofence around a trip's arrival station; entering it has ArrivalNotificationReceiver
 * tell the user that the station is near.
 */
class AddGeofence(
    private val context: Context,
    val permissionChecker: PermissionChecker,
    val geofencingClient: GeofencingClient
) {
    /**
     * Same key, same action and same receiver give the same PendingIntent, and FLAG_UPDATE_CURRENT
     * then replaces its extras with this request's values.
     */
    fun createPendingIntent(request: GeofenceRequest): PendingIntent {
        val intent = Intent(context, ArrivalNotificationReceiver::class.java)
            .setAction("AddGeofence.action.ACTION_ADD_GEOFENCING_EVENT")
            .putExtra("order_uid", request.orderUid)
            .putExtra("trip_uid", request.tripUid)
            .putExtra("trip_arrival_station_name", request.arrivalStationName)
            .putExtra("is_transfer", request.isTransfer)
        // Mutable: the location service adds the geofencing event to the intent
        return PendingIntent.getBroadcast(
            context, "${request.orderUid}:${request.tripUid}:${request.isTransfer}".hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * The location-permission lint check is silenced here, so location permission must already be
     * granted when this is called.
     */
    @SuppressLint("MissingPermission")
    fun registerGeofence(request: GeofenceRequest) {
        // The region is centred on the request's coordinates, and the expiration is in
        // milliseconds from registration.
        val geofence = Geofence.Builder()
            .setRequestId("${request.orderUid}:${request.tripUid}:${request.isTransfer}")
            .setCircularRegion(request.latitude, request.longitude, RADIUS_METERS)
            .setExpirationDuration(request.expirationMillis)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .build()
        // With INITIAL_TRIGGER_ENTER, a device already inside the circle when the geofence is
        // added gets an entry event at once.
        val geofencingRequest = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()
        geofencingClient.addGeofences(geofencingRequest, createPendingIntent(request))
    }

    private companion object {
        /**
         * Metres, as a float because setCircularRegion takes a float radius.
         */
        const val RADIUS_METERS = 2000f
    }
}
