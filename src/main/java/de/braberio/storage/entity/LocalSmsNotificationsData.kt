/*
 * Holds countryCode, isdCode and phoneNumber as non-null strings, each mapped to a snake_case JSON
 * key.
 */
package de.braberio.storage.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalSmsNotificationsData(
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "isd_code") val isdCode: String,
    @Json(name = "phone_number") val phoneNumber: String,
)
