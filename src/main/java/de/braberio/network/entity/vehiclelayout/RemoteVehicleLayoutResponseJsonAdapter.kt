/*
 * Converts RemoteVehicleLayoutResponse to and from a JSON object with the keys "layout", "seats"
 * and "categories", all required and non-null. Reading accepts the keys in any order, stores each
 * one in a local and skips unknown keys. Absent keys are checked only after the closing brace.
 * Writing emits the three keys in a fixed order. The list adapters are built once from
 * parameterized List types, so each element is handled by Moshi's adapter for its class.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteVehicleLayoutResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteVehicleLayoutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layout", "seats", "categories")

  /**
   * The property is layoutContainer but the key is "layout", so the error calls below name both.
   */
  private val containerAdapter: JsonAdapter<RemoteVehicleLayoutContainer> =
      moshi.adapter(RemoteVehicleLayoutContainer::class.java, emptySet(), "layoutContainer")

  private val seatsAdapter: JsonAdapter<List<RemoteVehicleLayoutSeat>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, RemoteVehicleLayoutSeat::class.java), emptySet(), "seats")

  private val categoriesAdapter: JsonAdapter<List<RemoteVehicleLayoutCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteVehicleLayoutCategory::class.java),
          emptySet(), "categories")

  override fun fromJson(reader: JsonReader): RemoteVehicleLayoutResponse {
    var layoutContainer: RemoteVehicleLayoutContainer? = null
    var seats: List<RemoteVehicleLayoutSeat>? = null
    var categories: List<RemoteVehicleLayoutCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          layoutContainer = containerAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("layoutContainer", "layout", reader)
        }
        1 -> {
          // An empty array is accepted and gives an empty list; only a JSON null is rejected here.
          seats = seatsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats", "seats", reader)
        }
        2 -> {
          categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
              "categories", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which fails here, e.g. an object with only
    // "layout" and "seats" fails on categories.
    return RemoteVehicleLayoutResponse(
        layoutContainer = layoutContainer ?: throw Util.missingProperty("layoutContainer", "layout", reader),
        seats = seats ?: throw Util.missingProperty("seats", "seats", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteVehicleLayoutResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    containerAdapter.toJson(writer, value_.layoutContainer)
    writer.name("seats")
    seatsAdapter.toJson(writer, value_.seats)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the text: 21 prefix characters, 27 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(")
    append("RemoteVehicleLayoutResponse")
    append(')')
  }
}
