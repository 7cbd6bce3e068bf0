/*
 * Describes a passenger by a required type string and a gender that falls back to UNKNOWN when the
 * JSON leaves it out.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassengersWithoutSeat(
    @Json(name = "gender")
    val gender: Gender = Gender.UNKNOWN,
    @Json(name = "type")
    val type: String
) {
    enum class Gender {
        @Json(name = "MALE")
        MALE,
        @Json(name = "FEMALE")
        FEMALE,
        @Json(name = "UNKNOWN")
        UNKNOWN,
    }
}
