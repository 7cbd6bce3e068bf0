package de.braberio.network.entity.vehiclelayout

import aj.c_2
import yi.b0_2
import yi.e0_2
import yi.k0_2
import yi.q_2
import yi.t_2

/**
 * Generated JSON Adapter code for GeneratedJsonAdapter(RemoteVehicleLayoutContainer)
 */
internal class RemoteVehicleLayoutContainerJsonAdapter(moshi: e0_2) :
    q_2<RemoteVehicleLayoutContainer>() {
  private val options: t_2.a_2 = t_2.a_2.a("type", "layout")

  private val stringAdapter: q_2<String> = moshi.c(String::class.java, emptySet(),
      "typeId")

  /**
   * The adapter is requested for a List of RemoteVehicleLayout, not a raw List.
   */
  private val layoutsAdapter: q_2<List<RemoteVehicleLayout>> =
      moshi.c(k0_2.e(List::class.java, RemoteVehicleLayout::class.java),
      emptySet(), "layouts")

  override fun fromJson(reader: t_2): RemoteVehicleLayoutContainer {
    var typeId: String? = null
    var layouts: List<RemoteVehicleLayout>? = null
    reader.c()
    while (reader.m()) {
      when (reader.m0(options)) {
        0 -> typeId = stringAdapter.fromJson(reader)
                ?: throw c_2.m("typeId", "type", reader)
        // Only a null value is rejected here. The size of the list is not checked.
        1 -> layouts = layoutsAdapter.fromJson(reader)
                ?: throw c_2.m("layouts", "layout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.s0()
          reader.u0()
          continue
        }
      }
    }
    reader.i()
    // Both keys are required. Their absence is only detected after the loop ends.
    return RemoteVehicleLayoutContainer(
        typeId = typeId ?: throw c_2.g("typeId", "type", reader),
        layouts = layouts ?: throw c_2.g("layouts", "layout", reader)
    )
  }

  override fun toJson(writer: b0_2, value_: RemoteVehicleLayoutContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.G("type")
    stringAdapter.toJson(writer, value_.typeId)
    writer.G("layout")
    layoutsAdapter.toJson(writer, value_.layouts)
    writer.l()
  }

  /**
   * Capacity 50 is 21 for the prefix, 28 for the name and 1 for ')'.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RemoteVehicleLayoutContainer").append(')') }
}
