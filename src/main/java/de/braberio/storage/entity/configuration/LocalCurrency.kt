package de.braberio.storage.entity.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A currency the app can sell in: its ISO code and the symbol shown beside prices.
 */
@JsonClass(generateAdapter = true)
data class LocalCurrency(

    @Json(name = "code")
    val code: String,

    @Json(name = "symbol")
    val symbol: String,
)
