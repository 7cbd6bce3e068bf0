package currency

import android.content.Context
import com.bravatro.mobile.consumer.R
import com.squareup.moshi.Types
import de.braberio.storage.entity.configuration.LocalCurrency
import serialization.Serializer
import org.json.JSONObject

/**
 * Reads the currencies the app ships with from res/raw/config: the default code and the list.
 */
class CurrencyConfigurationSource(
    private val context: Context,
    private val serializer: Serializer
) {
    class Configuration(val defaultCurrencyCode: String, val currencies: List<LocalCurrency>)

    /** Null when the file is missing or unreadable. */
    fun load(): Configuration? = try {
        val json = JSONObject(context.resources.openRawResource(R.raw.config).bufferedReader().use { it.readText() })
        val listType = Types.newParameterizedType(List::class.java, LocalCurrency::class.java)
        Configuration(
            json.getString("default_currency"),
            serializer.moshi.adapter<List<LocalCurrency>>(listType).fromJson(json.getJSONArray("currencies").toString())!!
        )
    } catch (e: Exception) {
        null
    }
}
