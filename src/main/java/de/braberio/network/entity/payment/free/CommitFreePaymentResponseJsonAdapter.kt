/*
 * Converts CommitFreePaymentResponse to and from a JSON object whose keys order_id, download_hash,
 * payment_status and message map to its four properties. Reading matches each key against a
 * prebuilt option list and hands the value to one shared nullable String adapter. Writing emits
 * all four keys in a fixed order, including those whose value is null.
 */
package de.braberio.network.entity.payment.free

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CommitFreePaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommitFreePaymentResponse>() {
  /**
   * The index of each name here is the branch number used in fromJson, so this order and the
   * when-branches must change together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("order_id", "download_hash", "payment_status", "message")

  /**
   * One nullable adapter serves all four fields, so a JSON null or an absent key leaves the
   * property null rather than failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "orderNumber"
  )

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(CommitFreePaymentResponse)")
  }

  override fun fromJson(reader: JsonReader): CommitFreePaymentResponse {
    var orderNumber: String? = null
    var orderDownloadHash: String? = null
    var paymentStatus: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderNumber = stringAdapter.fromJson(reader)
        1 -> orderDownloadHash = stringAdapter.fromJson(reader)
        2 -> paymentStatus = stringAdapter.fromJson(reader)
        3 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required: an empty object {} yields a response with all four properties null.
    return CommitFreePaymentResponse(
        orderNumber = orderNumber,
        orderDownloadHash = orderDownloadHash,
        paymentStatus = paymentStatus,
        message = message,
    )
  }

  override fun toJson(writer: JsonWriter, value: CommitFreePaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    stringAdapter.toJson(writer, value.orderNumber)
    writer.name("download_hash")
    stringAdapter.toJson(writer, value.orderDownloadHash)
    writer.name("payment_status")
    stringAdapter.toJson(writer, value.paymentStatus)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
