package de.braberio.network.entity.usps

import yi.b0_2
import yi.e0_2
import yi.q_2
import yi.t_2

/**
 * Generated JSON Adapter code for GeneratedJsonAdapter(RemoteUspLink)
 */
internal class RemoteUspLinkJsonAdapter(moshi: e0_2) : q_2<RemoteUspLink>() {
  private val options: t_2.a_2 = t_2.a_2.a("text", "url")

  /**
   * One nullable adapter serves both text and url.
   */
  private val stringAdapter: q_2<String?> = moshi.c(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: t_2): RemoteUspLink {
    var text: String? = null
    var url: String? = null
    reader.c()
    while (reader.m()) {
      // Indexes 0 and 1 follow the order of names in options.
      when (reader.m0(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.s0()
          reader.u0()
          continue
        }
      }
    }
    reader.i()
    // Missing keys stay null. Duplicate keys keep the last value read.
    return RemoteUspLink(
        text = text,
        url = url
    )
  }

  override fun toJson(writer: b0_2, value_: RemoteUspLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written in this order, whatever their values.
    writer.c()
    writer.G("text")
    stringAdapter.toJson(writer, value_.text)
    writer.G("url")
    stringAdapter.toJson(writer, value_.url)
    writer.l()
  }

  /**
   * Capacity 35 is 21 for the prefix, 13 for the name and 1 for ')'.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RemoteUspLink").append(')') }
}
