/*
 * Registers a geofence around a trip's arrival station. It reads the ids, station name,
 * coordinates, expiration and transfer flag from the intent into a GeofenceRequest. If fine
 * location permission is granted, it removes any geofences tied to that request's pending intent,
 * then registers the request through AddGeofence.
 */
package de.braberio.orders.ui.geofencing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import geofence.AddGeofence
import injection.InjectingBroadcastReceiver
import javax.inject.Inject
import model.GeofenceRequest
import permission.PermissionState

class RegisterGeofencingReceiver : InjectingBroadcastReceiver() {

    @Inject
    lateinit var addGeofence: AddGeofence

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action == "ProcessTripImpl.action.ACTION_REGISTER_GEOFENCING_EVENT") {
            val orderUid = intent.getStringExtra("order_uid") ?: return
            val tripUid = intent.getStringExtra("trip_uid") ?: return
            // A missing id or station name stops registration, but missing numeric extras fall
            // back to defaults below.
            val arrivalStationName = intent.getStringExtra("trip_arrival_station_name") ?: return
            // Missing coordinates default to 0.0, so a request without them is centred on latitude
            // 0, longitude 0.
            val latitude = intent.getDoubleExtra("trip_arrival_station_latitude", 0.0)
            val longitude = intent.getDoubleExtra("trip_arrival_station_longitude", 0.0)
            // A missing expiration defaults to 0L and is passed through unchanged.
            val expiration = intent.getLongExtra("geofencing_expiration_milli_seconds", 0L)
            val isTransfer = intent.getBooleanExtra("is_transfer", false)

            val request = GeofenceRequest(
                orderUid,
                tripUid,
                arrivalStationName,
                latitude,
                longitude,
                expiration,
                isTransfer,
            )
            // Geofences are only registered when fine location access is granted
            if (addGeofence.permissionChecker.checkPermission("android.permission.ACCESS_FINE_LOCATION", true) == PermissionState.Granted) {
                // The pending intent is built from the request, so removal targets geofences
                // registered with the matching intent.
                val pendingIntent: PendingIntent = addGeofence.createPendingIntent(request)
                // Geofences tied to this request's pending intent are removed first.
                // registerGeofence runs once that removal completes.
                addGeofence.geofencingClient.removeGeofences(pendingIntent).addOnCompleteListener { addGeofence.registerGeofence(request) }
            }
        }
    }
}
