/*
 * Reads and writes RemotePayPalPaymentRecurringDetails as JSON. Neither constructor parameter has
 * a default, so no mask or reflected constructor is needed: fromJson collects both values, skips
 * unknown keys, and calls the constructor directly.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [RemotePayPalPaymentRecurringDetails].
 */
@Suppress("unused")
public class RemotePayPalPaymentRecurringDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemotePayPalPaymentRecurringDetails>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("payment_method_token", "description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paymentMethodToken")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "description")

  override fun fromJson(reader: JsonReader): RemotePayPalPaymentRecurringDetails {
    var paymentMethodToken: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key or an explicit null both leave paymentMethodToken null.
        0 -> paymentMethodToken = nullableStringAdapter.fromJson(reader)
        // An explicit null here throws at once, while a missing key is caught only after the whole
        // object has been read.
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // {"payment_method_token":"t"} reaches this point with description still null and throws
    // missingProperty.
    return RemotePayPalPaymentRecurringDetails(
        paymentMethodToken = paymentMethodToken,
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  /**
   * A null value is refused; both keys are always written, with the token possibly null.
   */
  override fun toJson(writer: JsonWriter, value: RemotePayPalPaymentRecurringDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method_token")
    nullableStringAdapter.toJson(writer, value.paymentMethodToken)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  public override fun toString(): String = buildString(
      capacity = 36 + "GeneratedJsonAdapter(".length) {
      append("GeneratedJsonAdapter(").append("RemotePayPalPaymentRecurringDetails")
      append(')')
    }
}
