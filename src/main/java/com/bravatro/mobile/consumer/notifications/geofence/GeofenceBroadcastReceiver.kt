/*
 * Turns geofence broadcasts into transfer-alert notifications. onReceive accepts only intents with
 * the transfer action and reads the GeofencingEvent from them. It logs and stops on an error, and
 * it acts only on enter transitions. For the first triggering geofence it posts a notification
 * built by buildNotification from TransferAlertContent, and then records that station through
 * GeofenceMessages.markTriggered. Tapping the notification starts SplashActivity with extras that
 * name GeneralWebView as the next screen and carry the title, URL and tag in a nested bundle.
 */
package com.bravatro.mobile.consumer.notifications.geofence

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

import com.bravatro.mobile.consumer.R
import com.bravatro.mobile.consumer.SplashActivity

import geofencing.GeofenceMessages
import transferalerts.TransferAlertContent

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored without logging.
        if (intent.action == "Action_Transfer_Event") {
            //Create GeofencingEvent...
            val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return

            //ERROR CHECK
            if (geofencingEvent.hasError()) {
                // An error is converted to readable text, logged, and ends processing, so no
                // notification is posted and nothing is marked.
                val errorMessage = GeofenceMessages.getErrorString(context,
                        geofencingEvent.errorCode)
                Log.e(TAG, errorMessage)
                return
            }

            //ENTERED - We only care if someone enters the zone.
            val geofenceTransition = geofencingEvent.geofenceTransition
            // Other transition types fall through this check and do nothing.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                Log.v(TAG, context.getString(R.string.geofence_entered))

                //Get the triggered station's name
                val triggeringGeofences = geofencingEvent.triggeringGeofences.orEmpty()
                // orEmpty turns a null geofence list into an empty one, so both cases reach the
                // error log below.
                if (!triggeringGeofences.isEmpty()) {
                    // When several geofences fire in one event, only the first is used. Its
                    // requestId becomes the station name shown in the text and passed to
                    // markTriggered.
                    val triggeredStationName = triggeringGeofences[0].requestId

                    //Build and Post notification
                    val stationNotificationManager = context.getSystemService(
                            Context.NOTIFICATION_SERVICE) as NotificationManager

                    // The notification id comes from the first geofence's hashCode. Notifying with
                    // an id whose notification is still shown replaces it instead of adding
                    // another.
                    stationNotificationManager.notify(
                            triggeringGeofences[0].hashCode(),
                            buildNotification(
                                    context,
                                    TransferAlertContent.title(),
                                    TransferAlertContent.text(triggeredStationName),
                                    TransferAlertContent.url())
                    )

                    //Mark the station as triggered now that the notification is posted
                    GeofenceMessages.markTriggered(context, triggeredStationName)

                } else {
                    Log.e(TAG, "No Geofence Trigger Found! Abort mission!")
                }

            }
        }
    }

    /**
     * Builds the notification on the "Trip Notifications" channel. The LED is on for 1000 ms and
     * off for 2500 ms, since SECOND_IN_MILLIS is 1000 and 2.5 × 1000 = 2500. The notification is
     * dismissed when tapped.
     */
    private fun buildNotification(context: Context, title: String, body: String, url: String): Notification {

        //Build the notification
        val builder = NotificationCompat.Builder(context, "Trip Notifications")
                .setSmallIcon(R.drawable.ic_status_bar)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.gh_blue))
                .setLights(ContextCompat.getColor(context, R.color.gh_blue), DateUtils.SECOND_IN_MILLIS.toInt(), (2.5 * DateUtils.SECOND_IN_MILLIS).toInt())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)


        // Uses the device's default notification sound.
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        //Create the intent that opens the transfer alerts page
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("From Notification", true)
        intent.putExtra("NextScreen", "GeneralWebView")
        val args = Bundle()
        args.putString("key_title", context.getString(R.string.title_transfer_alerts))
        args.putString("key_url", url)
        args.putString("ga_tag", "Web - Transfer Alert")
        // The receiving screen must read the title, url and analytics tag from the bundle stored
        // under "args", not from top-level extras.
        intent.putExtra("args", args)

        //Add intent to notification.
        builder.setContentIntent(PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

        //Return the built notification
        return builder.build()
    }

    companion object {

        /**
         * Tag used by every Log call in this receiver.
         */
        private const val TAG = "GeofenceReceiver"
    }
}
