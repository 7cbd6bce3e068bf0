/*
 * Wraps the list of tokens sent under the JSON field "tokens".
 */
package de.braberio.network.entity.pushnotification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteRegisterNotificationParams(
    @Json(name = "tokens") val tokens: List<RemoteNotificationToken>
)
