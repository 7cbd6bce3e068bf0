/*
 * Reads and writes RemotePayPalPaymentDetails as JSON. fromJson decodes each known key through a
 * delegate adapter and records in a bit mask which defaulted parameters appeared. It then calls
 * either the plain constructor or Kotlin's default-argument constructor, which is reflected once
 * and cached in constructorRef.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [RemotePayPalPaymentDetails].
 */
@Suppress("unused")
public class RemotePayPalPaymentDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemotePayPalPaymentDetails>() {
  /**
   * Each name's position here is the branch number selectName returns in fromJson, so reordering
   * this list would send values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("source", "method", "nonce", "future_payment",
      "payment_method_token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "source")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nonce")

  /**
   * javaObjectType requests the boxed Boolean, so futurePayment can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "futurePayment")

  @Volatile
  private var constructorRef: Constructor<RemotePayPalPaymentDetails>? = null

  override fun fromJson(reader: JsonReader): RemotePayPalPaymentDetails {
    var source: String? = null
    var method: String? = null
    var nonce: String? = null
    var futurePayment: Boolean? = null
    var paymentMethodToken: String? = null
    // Starts with all bits set. Clearing bit 0, 2, 3 or 4 marks source, nonce, futurePayment or
    // paymentMethodToken as present. Bit 1 for method is never cleared because method has no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for source is rejected instead of falling back to the default;
            // a repeated key overwrites the earlier value.
            source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "method", reader)
        2 -> {
            nonce = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            futurePayment = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            paymentMethodToken = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe2 is -1 with bits 0, 2, 3 and 4 cleared, so this branch runs only when all four
    // defaulted keys were read, which also makes the source cast hold; {"method":"x"} leaves -1
    // and goes to the else branch.
    return if (mask0 == 0xffffffe2.toInt()) {
      RemotePayPalPaymentDetails(
        source = source as String,
        method = method ?: throw Util.missingProperty("method", "method", reader),
        nonce = nonce,
        futurePayment = futurePayment,
        paymentMethodToken = paymentMethodToken
      )
    } else {
      val localConstructor: Constructor<RemotePayPalPaymentDetails> =
          this.constructorRef ?:
          RemotePayPalPaymentDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Each bit still set in mask0 makes this constructor apply that parameter's default, so a
      // missing source becomes "android"; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          source,
          method ?: throw Util.missingProperty("method", "method", reader),
          nonce,
          futurePayment,
          paymentMethodToken,
          mask0,
          null
      )
    }
  }

  /**
   * Always emits the five names in declaration order, handing null fields to the nullable
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value: RemotePayPalPaymentDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("nonce")
    nullableStringAdapter.toJson(writer, value.nonce)
    writer.name("future_payment")
    nullableBooleanAdapter.toJson(writer, value.futurePayment)
    writer.name("payment_method_token")
    nullableStringAdapter.toJson(writer, value.paymentMethodToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RemotePayPalPaymentDetails")
      append(')')
    }
}
