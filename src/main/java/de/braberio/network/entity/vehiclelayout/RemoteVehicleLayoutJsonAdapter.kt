/*
 * Converts RemoteVehicleLayout to and from a JSON object with keys "deck", "map" and "data". Deck
 * may be absent, but map and data are required. Nested values go through three adapters obtained
 * from Moshi once in the constructor: one for the deck object and two for string-keyed maps.
 * Unknown keys are skipped on reading, and writing always emits all three keys.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteVehicleLayoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteVehicleLayout>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deck", "map", "data")
    private val deckAdapter: JsonAdapter<RemoteVehicleLayoutDeck?> =
        moshi.adapter(RemoteVehicleLayoutDeck::class.java, emptySet(), "deck")
    /**
     * Map values are lists of boxed java.lang.Integer, since generic type arguments cannot be
     * primitive; e.g. {"1":[0,2]} maps key "1" to [0, 2].
     */
    private val mapAdapter: JsonAdapter<Map<String, List<Int>>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
            ),
            emptySet(),
            "map"
        )
    /**
     * Each map value is decoded by whatever adapter the Moshi instance provides for
     * RemoteVehicleLayoutData.
     */
    private val dataAdapter: JsonAdapter<Map<String, RemoteVehicleLayoutData>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                RemoteVehicleLayoutData::class.java
            ),
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): RemoteVehicleLayout {
        reader.beginObject()
        var deck: RemoteVehicleLayoutDeck? = null
        var map: Map<String, List<Int>>? = null
        var data_: Map<String, RemoteVehicleLayoutData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing "deck" key leaves deck null, and no null check is applied to what the
                // adapter returns.
                0 -> deck = deckAdapter.fromJson(reader)
                1 -> map = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("map", "map", reader)
                // For map and data, an explicit null fails here and an absent key fails after
                // endObject; an empty object {} is accepted as an empty map.
                2 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteVehicleLayout(
            deck = deck,
            map = map ?: throw Util.missingProperty("map", "map", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteVehicleLayout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deck")
        deckAdapter.toJson(writer, value_.deck)
        writer.name("map")
        mapAdapter.toJson(writer, value_.map)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the text: 21 prefix characters, 19 for the class name and one
        // parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("RemoteVehicleLayout")
            append(')')
        }
    }
}
