/*
 * Reads and writes LocalRestrictions as a JSON object with the keys "form_type",
 * "identification_types" and "gender_types". No key is required, and a JSON null is stored as
 * null, so {} yields all three fields null. Both lists share one List<LocalProperty> adapter that
 * decodes each element as a LocalProperty. An element missing "id" or "label" therefore fails the
 * whole read.
 */
package de.braberio.storage.entity.passenger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LocalRestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<LocalRestrictions>() {
    /**
     * Option indices 0, 1 and 2 follow this order and select the when branches below.
     */
    private val options = JsonReader.Options.of("form_type", "identification_types", "gender_types")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "formType")

    private val propertyListAdapter: JsonAdapter<List<LocalProperty>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LocalProperty::class.java),
        emptySet(),
        "identificationTypes"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LocalRestrictions)"

    override fun fromJson(reader: JsonReader): LocalRestrictions {
        var formType: String? = null
        var identificationTypes: List<LocalProperty>? = null
        var genderTypes: List<LocalProperty>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped. A repeated known key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> formType = stringAdapter.fromJson(reader)

                1 -> identificationTypes = propertyListAdapter.fromJson(reader)

                2 -> genderTypes = propertyListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LocalRestrictions(
            formType = formType,
            identificationTypes = identificationTypes,
            genderTypes = genderTypes
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalRestrictions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // With serializeNulls off, Moshi's writer drops the name of a null value, so a null field
        // writes no key.
        writer.beginObject()
        writer.name("form_type")
        stringAdapter.toJson(writer, value.formType)
        writer.name("identification_types")
        propertyListAdapter.toJson(writer, value.identificationTypes)
        writer.name("gender_types")
        propertyListAdapter.toJson(writer, value.genderTypes)
        writer.endObject()
    }
}
