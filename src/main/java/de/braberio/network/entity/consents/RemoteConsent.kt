/*
 * Moshi-generated JSON model of one consent, collected as a checkbox or as text. Its displayText
 * label may be missing or null.
 */
package de.braberio.network.entity.consents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConsent(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "description") val description: String,
    @Json(name = "collectionType") val collectionType: CollectionType,
    @Json(name = "displayText") val label: String?,
) {
    enum class CollectionType { CHECKBOX, TEXT }
}
