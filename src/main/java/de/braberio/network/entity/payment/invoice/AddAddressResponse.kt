/*
 * Models a JSON object whose required result key holds a boolean.
 */
package de.braberio.network.entity.payment.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddAddressResponse(@Json(name = "result") val result: Boolean)
