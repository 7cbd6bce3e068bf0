/*
 * Reads and writes RemoteRestrictions. Unlike the other adapters, it requires no key: a missing
 * key or a JSON null leaves that property null, so {} yields three nulls. One list adapter serves
 * both list keys, and unknown keys are skipped.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RemoteRestrictionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteRestrictions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("form_type",
      "identification_types", "gender_types")

  private val formTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "formType")

  /**
   * Adapter for List<RemoteProperty> with a nullable declared type, so a null list passes through.
   * It is used for both "identification_types" and "gender_types", even though it was requested
   * under the name identificationTypes.
   */
  private val propertyListAdapter: JsonAdapter<List<RemoteProperty>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteProperty::class.java),
      emptySet(), "identificationTypes")

  public override fun fromJson(reader: JsonReader): RemoteRestrictions {
    var formType: String? = null
    var identificationTypes: List<RemoteProperty>? = null
    var genderTypes: List<RemoteProperty>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check on any branch: an absent key and an explicit null both leave the local
        // null.
        0 -> formType = formTypeAdapter.fromJson(reader)
        1 -> identificationTypes = propertyListAdapter.fromJson(reader)
        2 -> genderTypes = propertyListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no missingProperty checks, because every constructor argument accepts null.
    return RemoteRestrictions(
        formType = formType,
        identificationTypes = identificationTypes,
        genderTypes = genderTypes
    )
  }

  /**
   * A null restrictions object throws here; otherwise all three keys are written in the same order
   * as options, including any that hold null.
   */
  public override fun toJson(writer: JsonWriter, value_: RemoteRestrictions?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("form_type")
    formTypeAdapter.toJson(writer, value_.formType)
    writer.name("identification_types")
    propertyListAdapter.toJson(writer, value_.identificationTypes)
    writer.name("gender_types")
    propertyListAdapter.toJson(writer, value_.genderTypes)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RemoteRestrictions)"
}
