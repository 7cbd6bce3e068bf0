/*
 * Reads and writes SeatMapParams as a JSON object through Moshi, with a child adapter per field
 * that is resolved once in the constructor. fromJson collects values by key, skips unknown keys
 * and rejects nulls or absences for the three required fields. A bitmask tracks whether query was
 * seen, which decides between the primary constructor and a cached reflective default-argument
 * constructor.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON support for [SeatMapParams]
 */
internal class SeatMapParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SeatMapParams>() {

    /**
     * The key order fixes the indexes that selectName returns (0 companions, 1 leg, 2
     * passengersWithoutSeats, 3 query), so reordering these keys breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "companions",
        "leg",
        "passengersWithoutSeats",
        "query"
    )

    private val companionsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "companions")

    private val legAdapter: JsonAdapter<Leg> = moshi.adapter(Leg::class.java, emptySet(), "leg")

    private val passengersWithoutSeatsAdapter: JsonAdapter<List<PassengersWithoutSeat>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PassengersWithoutSeat::class.java),
            emptySet(), "passengersWithoutSeats")

    private val queryAdapter: JsonAdapter<Query?> = moshi.adapter(Query::class.java, emptySet(),
            "query")

    /**
     * Holds the synthetic constructor found on the first fromJson call without query; Volatile
     * publishes it to other threads, and a race only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SeatMapParams>? = null

    override fun fromJson(reader: JsonReader): SeatMapParams {
        var companions: List<String>? = null
        var leg: Leg? = null
        var passengersWithoutSeats: List<PassengersWithoutSeat>? = null
        var query: Query? = null
        // Having every bit set asks for all defaults; query is parameter index 3, so clearing bit
        // value 8 gives -9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while an absent key is caught only after
                // endObject.
                0 -> companions = companionsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("companions", "companions", reader)
                1 -> leg = legAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leg",
                        "leg", reader)
                2 -> passengersWithoutSeats = passengersWithoutSeatsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("passengersWithoutSeats", "passengersWithoutSeats",
                                reader)
                3 -> {
                    query = queryAdapter.fromJson(reader)

                    // Mark query as present so its default is not applied
                    mask0 = -9
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The value -9 means query appeared, even as null, so the plain constructor takes it
        // directly.
        return  if (mask0 == -9) {
            @Suppress("UNCHECKED_CAST")
            SeatMapParams(
                companions = companions ?: throw Util.missingProperty("companions",
                        "companions", reader),
                leg = leg ?: throw Util.missingProperty("leg", "leg", reader),
                passengersWithoutSeats = passengersWithoutSeats ?: throw
                Util.missingProperty("passengersWithoutSeats", "passengersWithoutSeats", reader),
                query = query
            )
        } else {
            // The signature is the four fields plus the Int mask and the marker parameter that
            // Kotlin adds for default arguments.
            val localConstructor = this.constructorRef ?:
                    SeatMapParams::class.java.getDeclaredConstructor(List::class.java, Leg::class.java, List::class.java, Query::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // Mask -1 makes the constructor substitute query's default; the trailing null fills
            // the marker slot.
            localConstructor.newInstance(
                companions ?: throw Util.missingProperty("companions", "companions", reader),
                leg ?: throw Util.missingProperty("leg", "leg", reader),
                passengersWithoutSeats ?: throw Util.missingProperty("passengersWithoutSeats",
                        "passengersWithoutSeats", reader),
                query,
                mask0, null
            )
        }
    }

    /**
     * All four keys are written every time, and query goes to its adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: SeatMapParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("companions")
        companionsAdapter.toJson(writer, value_.companions)
        writer.name("leg")
        legAdapter.toJson(writer, value_.leg)
        writer.name("passengersWithoutSeats")
        passengersWithoutSeatsAdapter.toJson(writer, value_.passengersWithoutSeats)
        writer.name("query")
        queryAdapter.toJson(writer, value_.query)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SeatMapParams" + ")"
    }
}
