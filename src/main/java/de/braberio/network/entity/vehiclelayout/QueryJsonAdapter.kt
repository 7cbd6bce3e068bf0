/*
 * Converts a Query to and from a JSON object whose filter, limit and sort values are nested
 * objects. Each nested value is handed to the adapter the Moshi instance supplies for its type.
 * This adapter itself only matches keys, checks that all three are present and non-null, and fixes
 * the order of the output keys.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Query>() {
    private val options: Options = Options.of("filter", "limit", "sort")

    /**
     * The nested adapters are resolved once, in the constructor, so creating this adapter fails at
     * once if Moshi cannot supply one for any field type.
     */
    private val filterAdapter: JsonAdapter<Filter> = moshi.adapter(Filter::class.java, emptySet(),
        "filter")

    private val limitAdapter: JsonAdapter<Limit> = moshi.adapter(Limit::class.java, emptySet(),
        "limit")

    private val sortAdapter: JsonAdapter<Sort> = moshi.adapter(Sort::class.java, emptySet(), "sort")

    override fun fromJson(reader: JsonReader): Query {
        var filter: Filter? = null
        var limit: Limit? = null
        var sort: Sort? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1, and its whole value, including any nested object or
            // array, is skipped.
            when (reader.selectName(options)) {
                0 -> filter = filterAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("filter", "filter", reader)
                1 -> limit = limitAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limit", "limit", reader)
                2 -> sort = sortAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sort", "sort", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in the order filter, limit, sort. When several keys are missing, the
        // error names the first of them in that order.
        return Query(
            filter = filter ?: throw Util.missingProperty("filter", "filter", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Query?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the fixed order filter, limit, sort, whatever order they had in the
        // input that was read.
        writer.beginObject()
        writer.name("filter")
        filterAdapter.toJson(writer, value_.filter)
        writer.name("limit")
        limitAdapter.toJson(writer, value_.limit)
        writer.name("sort")
        sortAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Query)"
}
