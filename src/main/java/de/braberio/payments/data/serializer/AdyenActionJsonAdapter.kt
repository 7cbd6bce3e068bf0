/*
 * Moshi adapter for Adyen Action values. It reads each value as raw JSON text into a JSONObject
 * and passes it to Action.SERIALIZER. Serialized output is written back unquoted, so an action
 * keeps its object form.
 */
package de.braberio.payments.data.serializer

import com.adyen.checkout.components.core.action.Action
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONObject

class AdyenActionJsonAdapter : JsonAdapter<Action>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Action? {
        // A null token is consumed before returning, which keeps the reader in step.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val json = reader.nextSource().use { it.readUtf8() }
        // A value that is not a JSON object makes the JSONObject constructor throw.
        val adyenActionJson = JSONObject(json)

        return Action.SERIALIZER.deserialize(adyenActionJson)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, action: Action?) {
        if (action == null) {
            writer.nullValue()
        } else {
            val json = Action.SERIALIZER.serialize(action).toString()
            val buffer = Buffer()
            buffer.writeUtf8(json)
            // The buffered text is written as a raw JSON value.
            writer.value(buffer)
        }
    }
}
