/*
 * Converts AddPassengerFailureParams to and from a JSON object by hand, using Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed option list, reads every value
 * through one shared String adapter and skips unknown keys. It builds the object only after the
 * closing brace, once all three fields are present, and throws on a null value or a missing key.
 * toJson writes the three keys in a fixed order and rejects a null value outright.
 */
package de.braberio.checkout.ui.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPassengerFailureParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddPassengerFailureParams>() {
    /**
     * selectName returns the index into this list (0 for pax_type, 1 for form_type, 2 for error),
     * or -1 for any other key, and that index drives the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pax_type", "form_type", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "paxType"
    )

    override fun fromJson(reader: JsonReader): AddPassengerFailureParams {
        // Nullable locals record whether each key has been seen. A key repeated in the input
        // simply overwrites the earlier value.
        var paxType: String? = null
        var formType: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paxType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paxType", "pax_type", reader)
                }
                1 -> {
                    formType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("formType", "form_type", reader)
                }
                2 -> {
                    error = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                }
                -1 -> {
                    // Both the unknown name and its whole value, nested content included, must be
                    // consumed so that the next hasNext starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (paxType == null) {
            throw Util.missingProperty("paxType", "pax_type", reader)
        }
        if (formType == null) {
            throw Util.missingProperty("formType", "form_type", reader)
        }
        if (error == null) {
            throw Util.missingProperty("error", "error", reader)
        }
        return AddPassengerFailureParams(
            paxType = paxType,
            formType = formType,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: AddPassengerFailureParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pax_type")
        stringAdapter.toJson(writer, value.paxType)
        writer.name("form_type")
        stringAdapter.toJson(writer, value.formType)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddPassengerFailureParams)"
}
