/*
 * Maps RemoteDeviation to and from a JSON object with three required fields. Each field has its
 * own adapter, fetched from the Moshi instance at construction, so the encodings of the class and
 * type are whatever Moshi supplies for DeviationClass and DeviationType. fromJson fills locals
 * with members in any order and checks them only after endObject. toJson writes the fields in the
 * order listed in options.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.internal.Util
import b10.DeviationClass
import b10.DeviationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RemoteDeviationJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteDeviation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviation_seconds",
      "deviation_class", "deviation_type")

  /**
   * deviation_seconds goes through Moshi's Long adapter, so a fractional value such as 1.5 fails
   * to read.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "seconds")

  private val deviationClassAdapter: JsonAdapter<DeviationClass> =
      moshi.adapter<DeviationClass>(DeviationClass::class.java, emptySet(), "deviationClass")

  private val deviationTypeAdapter: JsonAdapter<DeviationType> =
      moshi.adapter<DeviationType>(DeviationType::class.java, emptySet(), "deviationType")

  override fun fromJson(reader: JsonReader): RemoteDeviation {
    var seconds: Long? = null
    var deviationClass: DeviationClass? = null
    var deviationType: DeviationType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null for any of the three fields throws immediately, naming both the property and its
        // JSON key.
        0 -> seconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seconds",
            "deviation_seconds", reader)
        1 -> deviationClass = deviationClassAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviationClass",
            "deviation_class", reader)
        2 -> deviationType = deviationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviationType",
            "deviation_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are consumed and discarded rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are reported in declaration order; when all three are absent, seconds is the
    // one named.
    return RemoteDeviation(
        seconds = seconds ?: throw Util.missingProperty("seconds", "deviation_seconds", reader),
        deviationClass = deviationClass ?: throw Util.missingProperty("deviationClass",
            "deviation_class", reader),
        deviationType = deviationType ?: throw Util.missingProperty("deviationType", "deviation_type",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteDeviation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviation_seconds")
    longAdapter.toJson(writer, value_.seconds)
    writer.name("deviation_class")
    deviationClassAdapter.toJson(writer, value_.deviationClass)
    writer.name("deviation_type")
    deviationTypeAdapter.toJson(writer, value_.deviationType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteDeviation)"
}
