/*
 * Installment option carrying one integer value.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteInstallmentOption(
    @Json(name = "value") val value: Int
)
