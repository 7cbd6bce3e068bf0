/*
 * Converts PassengerSaveRequestError to and from JSON, reading message through a String adapter
 * that carries the NullErrorMessageToEmptyString qualifier. fromJson records in a bit mask whether
 * message was seen. It then calls the primary constructor, or, when message was absent, a
 * reflectively found constructor that fills in the default. That constructor is cached after its
 * first use.
 */
package de.braberio.network.entity.passenger

import de.braberio.serializer.annotation.NullErrorMessageToEmptyString
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class PassengerSaveRequestErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PassengerSaveRequestError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "validation_errors")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(NullErrorMessageToEmptyString()), "message")

  private val validationErrorsAdapter: JsonAdapter<List<PassengerSaveValidationError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PassengerSaveValidationError::class.java), emptySet(),
      "validationErrors")

  /**
   * Cached defaults constructor; it is volatile so a value set on one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<PassengerSaveRequestError>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PassengerSaveRequestError)"

  override fun fromJson(reader: JsonReader): PassengerSaveRequestError {
    var message: String? = null
    var validationErrors: List<PassengerSaveValidationError>? = null
    // With all bits set, every defaultable parameter counts as missing; bit 0 stands for message.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If the qualified adapter still returns null, parsing fails rather than falling back to
          // the default.
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An absent key and a null value both leave validationErrors null.
          validationErrors = validationErrorsAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when message was read, that is -1 with bit 0 cleared.
    if (mask0 == 0xfffffffe.toInt()) {
      return PassengerSaveRequestError(
          message = message as String,
          validationErrors = validationErrors
      )
    } else {
      // Message was absent: the synthetic default constructor supplies its default value.
      val localConstructor: Constructor<PassengerSaveRequestError> = this.constructorRef ?:
          PassengerSaveRequestError::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // For example, {"validation_errors":[]} leaves mask0 at -1, so message is passed as null
      // with bit 0 set and the constructor substitutes "".
      return localConstructor.newInstance(
          message,
          validationErrors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PassengerSaveRequestError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("validation_errors")
    validationErrorsAdapter.toJson(writer, value_.validationErrors)
    writer.endObject()
  }
}
