package de.braberio.network.entity.passenger

import yi.p_2
import yi.r_2

/**
 * No property has a default, so every field must be supplied, and only the nullable ones accept
 * null. JSON "gender" maps to genderId, and "reference_id" must fit a Long.
 */
@r_2(generateAdapter = true)
data class RemotePassenger(
    @p_2(name = "firstname")
    val firstName: String,
    @p_2(name = "lastname")
    val lastName: String,
    @p_2(name = "phone")
    val phone: String?,
    @p_2(name = "birthdate")
    val birthdate: String?,
    @p_2(name = "parental_permission")
    val parentalPermission: Boolean,
    @p_2(name = "type")
    val type: String,
    @p_2(name = "reference_id")
    val referenceId: Long,
    @p_2(name = "trip_type")
    val tripType: String,
    @p_2(name = "product_type")
    val productType: String,
    @p_2(name = "gender")
    val genderId: String?,
    @p_2(name = "citizenship")
    val citizenship: String?,
    @p_2(name = "identification_type")
    val identificationType: String?,
    @p_2(name = "identification_number")
    val identificationNumber: String?,
    @p_2(name = "discount_id_number")
    val discountId: String?,
    @p_2(name = "restrictions")
    val restrictions: RemoteRestrictions?,
)
