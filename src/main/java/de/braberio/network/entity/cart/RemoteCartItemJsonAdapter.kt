/*
 * Converts one cart item's JSON object into a RemoteCartItem and back without reflection. Reading
 * walks the object's keys once and matches each against a fixed name table. It hands each value to
 * a nested adapter fetched from Moshi in the constructor, and builds the item only after the
 * closing brace, so key order in the input does not matter. Every field except the extras
 * description must be present and non-null, or Moshi's Util helpers throw an error naming both the
 * Kotlin property and the JSON key. Writing emits all ten keys in a fixed order.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.RemoteDateTime
import de.braberio.network.entity.RemoteDestination

/**
 * [JsonAdapter] for [RemoteCartItem] for reflection free JSON serialization/deserialization.
 */
public class RemoteCartItemJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCartItem>() {
    /**
     * Each name's position here is the number selectName returns for it, so the when branches in
     * fromJson depend on this order: "trip" gives 0 and "price" gives 9. A new key must be
     * appended here and given a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "trip",
        "from",
        "to",
        "departure",
        "arrival",
        "products_description",
        "extras_description",
        "passenger_count",
        "reserved",
        "price",
    )

    private val tripAdapter: JsonAdapter<RemoteCartItemTrip> =
        moshi.adapter<RemoteCartItemTrip>(RemoteCartItemTrip::class.java, emptySet(), "trip")
    /**
     * Shared by the "from" and "to" keys, since both hold a RemoteDestination; dateTimeAdapter is
     * likewise shared by "departure" and "arrival".
     */
    private val destinationAdapter: JsonAdapter<RemoteDestination> = moshi.adapter<RemoteDestination>(
        RemoteDestination::class.java,
        emptySet(),
        "from",
    )
    private val dateTimeAdapter: JsonAdapter<RemoteDateTime> = moshi.adapter<RemoteDateTime>(
        RemoteDateTime::class.java,
        emptySet(),
        "departure",
    )
    private val productsDescriptionAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "productsDescription")
    /**
     * Typed as String? so a null extras description can pass through it in both directions, unlike
     * productsDescriptionAdapter.
     */
    private val extrasDescriptionAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "extrasDescription")
    private val passengerCountAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "passengerCount")
    private val reservedAdapter: JsonAdapter<RemoteReserved> = moshi.adapter<RemoteReserved>(
        RemoteReserved::class.java,
        emptySet(),
        "reserved",
    )
    private val priceAdapter: JsonAdapter<RemoteCartItemPrice> =
        moshi.adapter<RemoteCartItemPrice>(RemoteCartItemPrice::class.java, emptySet(), "price")

    /**
     * Each local starts as null and is overwritten on every occurrence of its key, so a duplicated
     * key keeps its last value. A local still null after the loop means the key never appeared.
     */
    public override fun fromJson(reader: JsonReader): RemoteCartItem {
        var trip: RemoteCartItemTrip? = null
        var from: RemoteDestination? = null
        var to: RemoteDestination? = null
        var departure: RemoteDateTime? = null
        var arrival: RemoteDateTime? = null
        var productsDescription: String? = null
        var extrasDescription: String? = null
        var passengerCount: Int? = null
        var reserved: RemoteReserved? = null
        var price: RemoteCartItemPrice? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name;
            // {"trip":…,"foo":1} yields 0 and then -1.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once, before the rest of
                // the object is read.
                0 -> trip = tripAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trip", "trip", reader)
                1 -> from = destinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                2 -> to = destinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                3 -> departure =
                    dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departure", "departure", reader)
                4 -> arrival = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrival", "arrival", reader)
                5 -> productsDescription =
                    productsDescriptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productsDescription", "products_description", reader)
                // Neither null nor absence is an error for this key; either way the item gets a
                // null extras description.
                6 -> extrasDescription = extrasDescriptionAdapter.fromJson(reader) // Nullable
                7 -> passengerCount =
                    passengerCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("passengerCount", "passenger_count", reader)
                8 -> reserved =
                    reservedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserved", "reserved", reader)
                9 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> { // Unknown name, skip it.
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would land on the unread value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here was absent; an item without "price" fails with a
        // missingProperty error carrying the reader's path.
        return RemoteCartItem(
            trip = trip ?: throw Util.missingProperty("trip", "trip", reader),
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
            arrival = arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
            productsDescription = productsDescription ?: throw Util.missingProperty(
                "productsDescription",
                "products_description",
                reader,
            ),
            extrasDescription = extrasDescription,
            passengerCount = passengerCount ?: throw Util.missingProperty(
                "passengerCount",
                "passenger_count",
                reader,
            ),
            reserved = reserved ?: throw Util.missingProperty("reserved", "reserved", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
        )
    }

    /**
     * Refuses a null item instead of writing JSON null; callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RemoteCartItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trip")
        tripAdapter.toJson(writer, value_.trip)
        writer.name("from")
        destinationAdapter.toJson(writer, value_.from)
        writer.name("to")
        destinationAdapter.toJson(writer, value_.to)
        writer.name("departure")
        dateTimeAdapter.toJson(writer, value_.departure)
        writer.name("arrival")
        dateTimeAdapter.toJson(writer, value_.arrival)
        writer.name("products_description")
        productsDescriptionAdapter.toJson(writer, value_.productsDescription)
        writer.name("extras_description")
        extrasDescriptionAdapter.toJson(writer, value_.extrasDescription)
        writer.name("passenger_count")
        passengerCountAdapter.toJson(writer, value_.passengerCount)
        writer.name("reserved")
        reservedAdapter.toJson(writer, value_.reserved)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 14
     * for "RemoteCartItem" and 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RemoteCartItem").append(')')
    }
}
