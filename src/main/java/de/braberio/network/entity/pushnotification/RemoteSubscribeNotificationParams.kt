/*
 * Lists the channel identifiers sent under the JSON field "channel_uids".
 */
package de.braberio.network.entity.pushnotification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSubscribeNotificationParams(
    @Json(name = "channel_uids") val channelIds: List<String>
)
