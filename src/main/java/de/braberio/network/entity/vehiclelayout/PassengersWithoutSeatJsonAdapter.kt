/*
 * Reads and writes PassengersWithoutSeat as JSON with gender and type fields. fromJson records in
 * a bit mask whether gender appeared. If it did, fromJson calls the primary constructor. If not,
 * it calls the default-arguments constructor through reflection, which supplies UNKNOWN. That
 * reflected constructor is cached in a volatile field shared by all later calls. toJson writes
 * both fields every time.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import de.braberio.network.entity.vehiclelayout.PassengersWithoutSeat.Gender
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PassengersWithoutSeatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassengersWithoutSeat>() {
    private val options: Options = Options.of("gender", "type")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
        "gender")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Filled on the first input that lacks gender. Concurrent first calls may each look it up,
     * which only repeats the same lookup before one reference is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PassengersWithoutSeat>? = null

    override fun fromJson(reader: JsonReader): PassengersWithoutSeat {
        var gender: Gender? = null
        var type: String? = null
        // All bits start set, which marks every parameter that has a default as still needing it;
        // gender is bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gender = genderAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                    // Clear bit 0: gender was given, its default is not needed
                    mask0 = mask0 and -0x2
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning gender was read. In that case the primary
        // constructor can run, and the cast of gender cannot fail.
        if (mask0 == -2) {
            return PassengersWithoutSeat(
                gender = gender as Gender,
                type = type ?: throw Util.missingProperty("type", "type", reader)
            )
        }
        // Gender was missing: use the synthetic constructor that fills in defaults
        val localConstructor = constructorRef ?:
        PassengersWithoutSeat::class.java.getDeclaredConstructor(Gender::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
        // The arguments follow the default-arguments constructor: gender (null here), type, the
        // mask and a null marker. For {"type":"x"} the mask stays -1, bit 0 is still set, and the
        // object gets gender UNKNOWN. A missing type still throws missingProperty before
        // newInstance runs.
        return localConstructor.newInstance(
            gender,
            type ?: throw Util.missingProperty("type", "type", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassengersWithoutSeat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gender")
        // gender is never null on the model, so it is written even when it came from the default.
        // Reading {"type":"x"} and writing it back therefore adds "gender":"UNKNOWN".
        genderAdapter.toJson(writer, value_.gender)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PassengersWithoutSeat)"
}
