/*
 * Holds a customer's email, device id and locale; all three are required, non-null strings read
 * from the keys email, deviceID and locale.
 */
package de.braberio.network.entity.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSalesforceCustomer(
    @Json(name = "email") val email: String,
    @Json(name = "deviceID") val deviceId: String,
    @Json(name = "locale") val locale: String
)
