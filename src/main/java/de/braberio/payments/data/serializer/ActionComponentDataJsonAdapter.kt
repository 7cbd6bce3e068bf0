/*
 * Moshi adapter that converts ActionComponentData to and from JSON through the library's own
 * SERIALIZER. Reading takes the next JSON value as raw text and parses it into a JSONObject.
 * Writing serializes to a JSONObject and emits its text as raw JSON.
 */
package de.braberio.payments.data.serializer

import com.adyen.checkout.components.core.ActionComponentData
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONObject

class ActionComponentDataJsonAdapter : JsonAdapter<ActionComponentData>() {

    @FromJson
    override fun fromJson(reader: JsonReader): ActionComponentData? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // A JSON null is consumed and returned as null.
            return reader.nextNull<ActionComponentData>()
        }
        // nextSource consumes the whole next value. A JSON array fails in the JSONObject
        // constructor.
        val json = reader.nextSource().use { it.readUtf8() }
        return ActionComponentData.SERIALIZER.deserialize(JSONObject(json))
    }

    @ToJson
    override fun toJson(writer: JsonWriter, data: ActionComponentData?) {
        if (data == null) {
            writer.nullValue()
        } else {
            val json = ActionComponentData.SERIALIZER.serialize(data).toString()
            val buffer = Buffer()
            buffer.writeUtf8(json)
            // Writing from a Buffer puts the JSON in place as a nested value, not as a quoted
            // string.
            writer.value(buffer)
        }
    }
}
