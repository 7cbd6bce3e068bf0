/*
 * Converts RemoteVehicleLayoutContainer to and from a JSON object with the keys type and layout.
 * Reading maps type to typeId and layout to layouts. It hands the array to a
 * List<RemoteVehicleLayout> adapter from Moshi, which in turn needs an adapter for
 * RemoteVehicleLayout and its nested maps. Both fields must be present and non-null, or fromJson
 * throws.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Generated JSON Adapter code for GeneratedJsonAdapter(RemoteVehicleLayoutContainer)
 */
internal class RemoteVehicleLayoutContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteVehicleLayoutContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "layout")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "typeId")

  /**
   * Types.newParameterizedType builds the List<RemoteVehicleLayout> type at runtime, because a
   * Class object alone cannot carry the element type.
   */
  private val layoutsAdapter: JsonAdapter<List<RemoteVehicleLayout>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteVehicleLayout::class.java),
      emptySet(), "layouts")

  override fun fromJson(reader: JsonReader): RemoteVehicleLayoutContainer {
    var typeId: String? = null
    var layouts: List<RemoteVehicleLayout>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> typeId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("typeId", "type", reader)
        // An empty array is accepted and yields an empty list; only a null value or a missing key
        // fails.
        1 -> layouts = layoutsAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("layouts", "layout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    // If layout is absent, as in {"type":"x"}, the missingProperty check below throws after the
    // object has been closed.
    reader.endObject()
    return RemoteVehicleLayoutContainer(
        typeId = typeId ?: throw Util.missingProperty("typeId", "type", reader),
        layouts = layouts ?: throw Util.missingProperty("layouts", "layout", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteVehicleLayoutContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.typeId)
    writer.name("layout")
    layoutsAdapter.toJson(writer, value_.layouts)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RemoteVehicleLayoutContainer").append(')') }
}
