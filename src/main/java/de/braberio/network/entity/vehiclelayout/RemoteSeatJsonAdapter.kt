/*
 * Maps RemoteSeat to and from a seven-field JSON object using Moshi's streaming reader and writer.
 * One adapter per distinct property type is fetched from the Moshi instance at construction and
 * then reused. So category and label share the string adapter, and col and row share the int
 * adapter. fromJson loops over the keys, stores each value in a nullable local, skips unknown keys
 * and then requires all seven. toJson writes the fields in the same order as the options table.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import availability.RemoteAvailability as SeatAvailability

internal class RemoteSeatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteSeat>() {
    /**
     * The index order 0 to 6 must match the when branches in fromJson; for example, index 2 is col
     * and index 6 is row.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availability", "category", "col",
            "dimensions", "isReverse", "label", "row")
  
    private val seatAvailabilityAdapter: JsonAdapter<SeatAvailability> = moshi.adapter(SeatAvailability::class.java, emptySet(),
            "availability")
  
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "category")
  
    /**
     * Uses the primitive int class, so the value read is a JSON number; javaPrimitiveType is
     * non-null for Int, so the !! always holds.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "col")
  
    private val dimensionsAdapter: JsonAdapter<RemoteDimensions> =
        moshi.adapter(RemoteDimensions::class.java, emptySet(), "dimensions")
  
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isReverse")
  
    override fun fromJson(reader: JsonReader): RemoteSeat {
        // These nullable locals mark fields not yet seen, and a null after the loop means that key
        // never appeared.
        var availability: SeatAvailability? = null
        var category: String? = null
        var col: Int? = null
        var dimensions: RemoteDimensions? = null
        var isReverse: Boolean? = null
        var label: String? = null
        var row: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is present but null throws here, before any later keys are read.
                0 -> availability = seatAvailabilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availability", "availability", reader)
                1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                2 -> col = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("col", "col", reader)
                3 -> dimensions = dimensionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dimensions", "dimensions", reader)
                4 -> isReverse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReverse", "isReverse", reader)
                5 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // Row and col are not range-checked, so any int the adapter accepts, negatives
                // included, is kept.
                6 -> row = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("row", "row", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Unknown keys have already been skipped, so endObject can close the object before the
        // required-field checks run.
        reader.endObject()
        return RemoteSeat(
            availability = availability ?: throw Util.missingProperty("availability", "availability", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            col = col ?: throw Util.missingProperty("col", "col", reader),
            dimensions = dimensions ?: throw Util.missingProperty("dimensions", "dimensions", reader),
            isReverse = isReverse ?: throw Util.missingProperty("isReverse", "isReverse", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            row = row ?: throw Util.missingProperty("row", "row", reader)
        )
    }
  
    /**
     * The parameter is nullable to satisfy the JsonAdapter signature, but null is refused rather
     * than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RemoteSeat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availability")
        seatAvailabilityAdapter.toJson(writer, value.availability)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("col")
        intAdapter.toJson(writer, value.col)
        writer.name("dimensions")
        dimensionsAdapter.toJson(writer, value.dimensions)
        writer.name("isReverse")
        booleanAdapter.toJson(writer, value.isReverse)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("row")
        intAdapter.toJson(writer, value.row)
        writer.endObject()
    }
  
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("RemoteSeat").append(')')
        }
}
