/*
 * Moshi model for an operator holding one required label string.
 */
package de.braberio.storage.entity.trip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LocalOperator(

	@Json(name = "label")
	val label: String,
)
