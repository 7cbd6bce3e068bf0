/*
 * Maps the trip object inside a cart item to a RemoteCartItemTrip and back; that object holds a
 * string uid, a numeric id and its operators under "operated_by". Reading collects the three
 * values in any key order and skips unknown keys. It fails if any value is null or absent. Writing
 * emits uid, id and operated_by in that order.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.trip.RemoteOperator

/**
 * [JsonAdapter] for [RemoteCartItemTrip] for reflection free JSON serialization/deserialization.
 */
public class RemoteCartItemTripJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCartItemTrip>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uid",
      "id",
      "operated_by",
  )

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "uid")
  private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
  /**
   * Builds the List<RemoteOperator> type at runtime so Moshi returns an adapter for the whole
   * array, whose elements go through the adapter Moshi has for RemoteOperator.
   */
  private val operatorsAdapter = moshi.adapter<List<RemoteOperator>>(
      Types.newParameterizedType(
          List::class.java,
          RemoteOperator::class.java,
      ),
      emptySet(),
      "operators",
  )

  override fun fromJson(reader: JsonReader): RemoteCartItemTrip {
    var uid: String? = null
    var id: Long? = null
    var operators: List<RemoteOperator>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        // id is read as a Kotlin Long, so a JSON number with a fraction or outside Long's range is
        // rejected rather than truncated.
        1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> operators =
            operatorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operators", "operated_by", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteCartItemTrip(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        operators = operators ?: throw Util.missingProperty("operators", "operated_by", reader)
    )
  }

  /**
   * Like the read side, this never writes JSON null; a null trip must be handled by a nullSafe()
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteCartItemTrip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("operated_by")
    operatorsAdapter.toJson(writer, value_.operators)
    writer.endObject()
  }

  /**
   * 40 = 21 for "GeneratedJsonAdapter(" + 18 for "RemoteCartItemTrip" + 1 for ")".
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("RemoteCartItemTrip").append(')')
  }
}
