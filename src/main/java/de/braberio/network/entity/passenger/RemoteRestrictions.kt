/*
 * Holds optional limits for a passenger: a form type string and two lists of RemoteProperty, one
 * for identification types and one for gender types. Every property may be null.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteRestrictions(
        @Json(name = "form_type") val formType: String?,
        @Json(name = "identification_types") val identificationTypes: List<RemoteProperty>?,
        @Json(name = "gender_types") val genderTypes: List<RemoteProperty>?
)
