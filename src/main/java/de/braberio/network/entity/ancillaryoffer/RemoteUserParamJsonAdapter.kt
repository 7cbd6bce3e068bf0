/*
 * Maps a RemoteUserParam to and from a JSON object with the keys purchase_index and seats. Values
 * are collected into nullable locals in any order and checked only after endObject, so a missing
 * key and an explicit null raise different errors. toJson writes both keys in a fixed order.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RemoteUserParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteUserParam>() {
    /**
     * Index 0 must stay purchase_index and index 1 must stay seats, to match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchase_index", "seats")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "purchaseIndex")

    private val listOfRemoteSeatAdapter: JsonAdapter<List<RemoteSeat>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSeat::class.java), emptySet(), "seats")

    override fun fromJson(reader: JsonReader): RemoteUserParam {
        var localPurchaseIndex: Int? = null
        var localSeats: List<RemoteSeat>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for purchase_index is rejected here instead of being stored.
                0 -> localPurchaseIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseIndex", "purchase_index", reader)
                1 -> localSeats = listOfRemoteSeatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats", "seats", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"seats":[]} reads seats as an empty list and then fails with a
        // missing-property error for purchaseIndex.
        return RemoteUserParam(
            purchaseIndex = localPurchaseIndex ?: throw Util.missingProperty("purchaseIndex", "purchase_index", reader),
            seats = localSeats ?: throw Util.missingProperty("seats", "seats", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteUserParam?) {
        if (value_ == null) {
            // A null value is rejected; nullSafe() must wrap this adapter for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchase_index")
        intAdapter.toJson(writer, value_.purchaseIndex)
        writer.name("seats")
        listOfRemoteSeatAdapter.toJson(writer, value_.seats)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the result: 21 for the prefix, 15 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RemoteUserParam").append(')')
    }
}
