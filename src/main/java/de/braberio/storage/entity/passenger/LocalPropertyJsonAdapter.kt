/*
 * Converts LocalProperty to and from a JSON object whose "id" and "label" must both be non-null
 * strings. fromJson walks the object's keys and fills one local per known key, skipping unknown
 * ones. It builds the object only after the closing brace. toJson writes both keys in a fixed
 * order.
 */
package de.braberio.storage.entity.passenger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LocalPropertyJsonAdapter(moshi: Moshi) : JsonAdapter<LocalProperty>() {
   /**
    * Indices follow this order, 0 for "id" and 1 for "label", matching the when branches below.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

   override fun toString(): String = "GeneratedJsonAdapter(LocalProperty)"

   override fun toJson(writer: JsonWriter, value: LocalProperty?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("label")
      stringAdapter.toJson(writer, value.label)
      writer.endObject()
   }

   override fun fromJson(reader: JsonReader): LocalProperty {
      var propertyId: String? = null
      var propertyLabel: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         // For {"id":"a","x":1,"label":"b"} this yields 0, then -1, then 1. A repeated key
         // overwrites the earlier value.
         when (reader.selectName(options)) {
            -1 -> {
               // selectName leaves an unmatched name unread, so the name must be skipped before
               // its value.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               propertyId = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                     "id", "id", reader
                  )
            }

            1 -> {
               propertyLabel = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                     "label", "label", reader
                  )
            }
         }
      }
      reader.endObject()
      return LocalProperty(
         id = propertyId ?: throw Util.missingProperty("id", "id", reader),
         label = propertyLabel
            ?: throw Util.missingProperty(
               "label", "label", reader
            )
      )
   }
}
