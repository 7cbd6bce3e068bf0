/*
 * Holds seven color values as Int properties, each mapped to a snake_case JSON key by its
 * annotation. Six are non-null, and only overlay may be absent, as Int?.
 */
package com.talsano.surveys.entities.survey.theme

import com.talsano.surveys.infrastructure.serialization.HexColor
import com.talsano.surveys.infrastructure.serialization.NullableHexColor
import yi.Json

data class ClassicColorScheme(
    @HexColor @Json(name = "bg_primary") val backgroundPrimary: Int,
    @HexColor @Json(name = "bg_secondary") val backgroundSecondary: Int,
    @HexColor @Json(name = "accent") val accent: Int,
    @HexColor @Json(name = "text_primary") val textPrimary: Int,
    @HexColor @Json(name = "text_secondary") val textSecondary: Int,
    @HexColor @Json(name = "text_accent") val textAccent: Int,
    @NullableHexColor @Json(name = "overlay") val overlay: Int?
) : ColorScheme() {
    /**
     * Prints each property by name with its raw Int, so colors appear in decimal rather than hex,
     * and a missing overlay prints as null.
     */
    override fun toString(): String =
        "ClassicColorScheme{backgroundPrimary=$backgroundPrimary, backgroundSecondary=$backgroundSecondary, " +
            "accent=$accent, textPrimary=$textPrimary, textSecondary=$textSecondary, " +
            "textAccent=$textAccent, overlay=$overlay}"
}
