/*
 * Holds the push identifier sent as the "push_uid" field of a JSON object.
 */
package de.braberio.network.entity.pushnotification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfirmNotificationParams(
    @Json(name = "push_uid") val pushId: String
)
