/*
 * Converts LocalIssuer to and from a JSON object whose "id" and "name" must both be present and
 * non-null. fromJson collects values into nullable locals while scanning the object and ignores
 * unknown keys. It checks for absent keys only after the object is closed. toJson writes both
 * keys, id first.
 */
package de.braberio.storage.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LocalIssuerJsonAdapter(moshi: Moshi) : JsonAdapter<LocalIssuer>() {
   private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

   override fun toString(): String = "GeneratedJsonAdapter(LocalIssuer)"

   override fun toJson(writer: JsonWriter, value: LocalIssuer?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.endObject()
   }

   override fun fromJson(reader: JsonReader): LocalIssuer {
      var issuerId: String? = null
      var issuerName: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         // Matches the key against options: 0 for "id", 1 for "name", and -1 for anything else.
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               // A JSON null here throws at once, naming the field and the reader's path.
               issuerId = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                     "id", "id", reader
                  )
            }

            1 -> {
               issuerName = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                     "name", "name", reader
                  )
            }
         }
      }
      reader.endObject()
      // For {"name":"x"}, issuerId is still null, so missingProperty throws for "id".
      return LocalIssuer(
         id = issuerId ?: throw Util.missingProperty("id", "id", reader),
         name = issuerName
            ?: throw Util.missingProperty(
               "name", "name", reader
            )
      )
   }
}
