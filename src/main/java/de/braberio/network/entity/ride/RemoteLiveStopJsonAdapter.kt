/*
 * Converts RemoteLiveStop to and from JSON and hands nested objects to adapters looked up from the
 * Moshi instance. The platform adapter handles RemotePlatform, and one deviation adapter serves
 * both arrival and departure, each of which resolves to a RemoteDeviation. fromJson accepts
 * members in any order, requires stop_sequence and stop_uuid, and leaves any missing optional
 * object null. toJson writes all five names in options order.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RemoteLiveStopJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteLiveStop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stop_sequence", "stop_uuid",
      "platform", "arrival", "departure")

  /**
   * stop_sequence is read as an Int, so a number beyond the Int range or with a fraction fails.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "sequence")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "stopUuid")

  private val platformAdapter: JsonAdapter<RemotePlatform?> =
      moshi.adapter<RemotePlatform?>(RemotePlatform::class.java, emptySet(), "platform")

  /**
   * Shared by arrival and departure, since both hold the same type with no qualifiers.
   */
  private val deviationAdapter: JsonAdapter<RemoteDeviation?> =
      moshi.adapter<RemoteDeviation?>(RemoteDeviation::class.java, emptySet(),
      "arrivalDeviation")

  override fun fromJson(reader: JsonReader): RemoteLiveStop {
    var sequence: Int? = null
    var stopUuid: String? = null
    var platform: RemotePlatform? = null
    var arrivalDeviation: RemoteDeviation? = null
    var departureDeviation: RemoteDeviation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence",
            "stop_sequence", reader)
        1 -> stopUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopUuid",
            "stop_uuid", reader)
        2 -> platform = platformAdapter.fromJson(reader)
        // Nested deviation objects are fully validated here, so a malformed arrival fails the
        // whole stop even though the field itself is optional.
        3 -> arrivalDeviation = deviationAdapter.fromJson(reader)
        4 -> departureDeviation = deviationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"stop_sequence":3,"stop_uuid":"u","arrival":null} gives sequence 3 with the
    // platform and both deviations null.
    return RemoteLiveStop(
        sequence = sequence ?: throw Util.missingProperty("sequence", "stop_sequence", reader),
        stopUuid = stopUuid ?: throw Util.missingProperty("stopUuid", "stop_uuid", reader),
        platform = platform,
        arrivalDeviation = arrivalDeviation,
        departureDeviation = departureDeviation
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteLiveStop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stop_sequence")
    intAdapter.toJson(writer, value_.sequence)
    writer.name("stop_uuid")
    stringAdapter.toJson(writer, value_.stopUuid)
    writer.name("platform")
    platformAdapter.toJson(writer, value_.platform)
    writer.name("arrival")
    deviationAdapter.toJson(writer, value_.arrivalDeviation)
    writer.name("departure")
    deviationAdapter.toJson(writer, value_.departureDeviation)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteLiveStop)"
}
