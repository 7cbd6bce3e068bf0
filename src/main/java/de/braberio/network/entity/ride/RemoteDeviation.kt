/*
 * Models one timing deviation: a whole number of seconds plus a DeviationClass and a
 * DeviationType, all required in JSON.
 */
package de.braberio.network.entity.ride

import b10.DeviationClass
import b10.DeviationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeviation(
  @Json(name = "deviation_seconds") val seconds: Long,
  @Json(name = "deviation_class") val deviationClass: DeviationClass,
  @Json(name = "deviation_type") val deviationType: DeviationType
)
