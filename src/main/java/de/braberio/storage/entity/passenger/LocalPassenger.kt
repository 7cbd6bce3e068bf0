/*
 * Holds one passenger record as Moshi maps it to and from JSON, with each property bound to its
 * wire key by @Json; LocalPassengerJsonAdapter does the reading and writing. Non-null properties
 * must be present and non-null in the JSON, while the nullable ones may be absent or null.
 */
package de.braberio.storage.entity.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalPassenger(

    @Json(name = "firstname")
    val firstName: String,

    @Json(name = "lastname")
    val lastName: String,

    @Json(name = "phone")
    val phone: String?,

    @Json(name = "birthdate")
    val birthdate: String?,

    @Json(name = "parental_permission")
    val parentalPermission: Boolean,

    @Json(name = "type")
    val type: String,

    @Json(name = "reference_id")
    val referenceId: Long,

    @Json(name = "trip_type")
    val tripType: String,

    @Json(name = "product_type")
    val productType: String,

    @Json(name = "genderId")
    val genderId: String?,

    @Json(name = "citizenship")
    val citizenship: String?,

    @Json(name = "identification_type")
    val identificationType: String?,

    @Json(name = "identification_number")
    val identificationNumber: String?,

    @Json(name = "discount_id_number")
    val discountId: String?,

    @Json(name = "restrictions")
    val restrictions: LocalRestrictions?,
)
