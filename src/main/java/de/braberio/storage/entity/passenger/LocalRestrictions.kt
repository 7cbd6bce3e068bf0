/*
 * Groups a form type with lists of identification and gender options. All three fields are
 * nullable, so every key is optional.
 */
package de.braberio.storage.entity.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalRestrictions(
    @param:Json(name = "form_type")
    val formType: String?,
    @param:Json(name = "identification_types")
    val identificationTypes: List<LocalProperty>?,
    @param:Json(name = "gender_types")
    val genderTypes: List<LocalProperty>?,
)
