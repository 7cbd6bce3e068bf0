package com.bravatro.mobile.consumer.fcm

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import preferences.PrefsHelper

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * If the message data contains CONFIG_STATE, store CONFIG_STATE as true
     * in the preferences.
     * @param remoteMessage the received message
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the presence of the key matters; its value is ignored, and this method only ever
        // writes true, never false.
        val confirmRemoteConfig = remoteMessage.data.containsKey("CONFIG_STATE")

        if (confirmRemoteConfig) {
            PrefsHelper.getPreferences(this).edit().putBoolean("CONFIG_STATE", confirmRemoteConfig).apply()
        }
    }

    /**
     * Subscribe to the PUSH_RC topic whenever a new token is issued.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Runs for every new token, so the instance is subscribed to PUSH_RC again after each
        // token change.
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
    }
}
