package de.braberio.network.entity.usps

import yi.b0_2
import yi.e0_2
import yi.q_2
import yi.t_2

/**
 * Generated JSON Adapter code for GeneratedJsonAdapter(RemoteUsp)
 */
internal class RemoteUspJsonAdapter(moshi: e0_2) : q_2<RemoteUsp>() {
  private val options: t_2.a_2 = t_2.a_2.a("description", "headline", "icon", "link")

  /**
   * One nullable String adapter is shared by description, headline and icon.
   */
  private val stringAdapter: q_2<String?> = moshi.c(String::class.java, emptySet(),
      "description")

  private val linkAdapter: q_2<RemoteUspLink?> = moshi.c(RemoteUspLink::class.java,
      emptySet(), "link")

  override fun fromJson(reader: t_2): RemoteUsp {
    var description: String? = null
    var headline: String? = null
    var icon: String? = null
    var link: RemoteUspLink? = null
    reader.c()
    while (reader.m()) {
      // The branch numbers follow the order of names in options, so reordering that list means
      // renumbering these branches.
      when (reader.m0(options)) {
        // No null check is needed here, since every property accepts null.
        0 -> description = stringAdapter.fromJson(reader)
        1 -> headline = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> link = linkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.s0()
          reader.u0()
          continue
        }
      }
    }
    reader.i()
    // A key that never appeared stays null. A repeated key keeps the last value read.
    return RemoteUsp(
        description = description,
        headline = headline,
        icon = icon,
        link = link
    )
  }

  override fun toJson(writer: b0_2, value_: RemoteUsp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written in this fixed order, whatever their values.
    writer.c()
    writer.G("description")
    stringAdapter.toJson(writer, value_.description)
    writer.G("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.G("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.G("link")
    linkAdapter.toJson(writer, value_.link)
    writer.l()
  }

  /**
   * Capacity 31 is 21 characters for "GeneratedJsonAdapter(", 9 for the name and 1 for ')'.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RemoteUsp").append(')') }
}
