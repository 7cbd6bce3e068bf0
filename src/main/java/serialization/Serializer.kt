/*
 * Builds one Moshi with custom adapters for BigDecimal, ZonedDateTime, two qualifier annotations,
 * Adyen actions and payment details, and two polymorphic families keyed by a "type" field. It then
 * serializes and parses any class through that Moshi. toJson and fromJson look up an adapter by
 * class on each call, and Moshi caches adapters, so repeated calls reuse them. Most custom
 * adapters are wrapped with nullSafe where registered, so a JSON null becomes null without
 * reaching their fromJson.
 */
package serialization

import availability.RemoteAvailability
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import de.braberio.network.entity.cartv1.`RemoteCartProduct$RemoteLuggageCartProduct`
import de.braberio.network.entity.cartv1.`RemoteCartProduct$RemotePlatformFeeCartProduct`
import de.braberio.network.entity.cartv1.`RemoteCartProduct$RemoteSeatReservationCartProduct`
import de.braberio.network.entity.cartv1.`RemoteCartProduct$RemoteTicketCartProduct`
import de.braberio.network.entity.vehiclelayout.`RemoteAvailability$RemoteAvailabilityAvailableTo`
import de.braberio.network.entity.vehiclelayout.`RemoteAvailability$RemoteAvailabilityBlocked`
import de.braberio.network.entity.vehiclelayout.`RemoteAvailability$RemoteAvailabilityOccupied`
import de.braberio.network.entity.vehiclelayout.`RemoteAvailability$RemoteAvailabilityOccupiedByRequester`
import de.braberio.payments.data.serializer.AdyenActionJsonAdapter
import de.braberio.payments.data.serializer.AdyenPaymentMethodDetailsJsonAdapter
import de.braberio.serializer.annotation.NullErrorMessageToEmptyString
import de.braberio.serializer.annotation.OptionalMap
import go.RemoteCartProduct
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Writes and reads the de.braberio JSON entities with the app's one Moshi. The entities bring their
 * generated adapters; the Moshi adds what it has no built-in adapter for: BigDecimal amounts,
 * threetenbp dates, the two qualifiers, Adyen's payment actions and details (in the SDK's own
 * JSON form), and the cart products and seat availabilities, which are told apart by their "type"
 * field.
 */
class Serializer(val moshi: Moshi = createMoshi()) {

    fun toJson(type: Class<*>, serializable: Any?): String = moshi.adapter<Any>(type).toJson(serializable)

    fun fromJson(type: Class<*>, data: String): Any? = moshi.adapter<Any>(type).fromJson(data)

    companion object {
        // Moshi consults adapters added here before its built-in ones, so these override the
        // defaults for the same types.
        fun createMoshi(): Moshi = Moshi.Builder()
            .add(BigDecimal::class.java, BigDecimalAdapter.nullSafe())
            .add(ZonedDateTime::class.java, ZonedDateTimeAdapter.nullSafe())
            .add(QualifierAdapters)
            .add(Action::class.java, AdyenActionJsonAdapter().nullSafe())
            .add(PaymentMethodDetails::class.java, AdyenPaymentMethodDetailsJsonAdapter().nullSafe())
            .add(
                PolymorphicJsonAdapterFactory.of(RemoteCartProduct::class.java, "type")
                    .withSubtype(`RemoteCartProduct$RemoteTicketCartProduct`::class.java, "TICKET")
                    .withSubtype(`RemoteCartProduct$RemoteSeatReservationCartProduct`::class.java, "SEAT_RESERVATION")
                    .withSubtype(`RemoteCartProduct$RemoteLuggageCartProduct`::class.java, "LUGGAGE")
                    .withSubtype(`RemoteCartProduct$RemotePlatformFeeCartProduct`::class.java, "PLATFORM_FEE")
            )
            .add(
                PolymorphicJsonAdapterFactory.of(RemoteAvailability::class.java, "type")
                    .withSubtype(`RemoteAvailability$RemoteAvailabilityAvailableTo`::class.java, "AVAILABLE_TO")
                    .withSubtype(`RemoteAvailability$RemoteAvailabilityBlocked`::class.java, "BLOCKED")
                    .withSubtype(`RemoteAvailability$RemoteAvailabilityOccupied`::class.java, "OCCUPIED")
                    .withSubtype(`RemoteAvailability$RemoteAvailabilityOccupiedByRequester`::class.java, "OCCUPIED_BY_REQUESTER")
            )
            .build()
    }

    /**
     * Amounts keep the digits as sent: the number is read as its literal text.
     */
    private object BigDecimalAdapter : JsonAdapter<BigDecimal>() {
        /**
         * nextString also accepts a JSON number and returns its literal text, so 12.50 keeps its
         * trailing zero instead of passing through a double.
         */
        override fun fromJson(reader: JsonReader): BigDecimal = BigDecimal(reader.nextString())

        override fun toJson(writer: JsonWriter, value: BigDecimal?) {
            // JsonWriter writes a Number as its toString text, so the scale is kept: 12.50 is
            // written as 12.50.
            writer.value(value)
        }
    }

    private object ZonedDateTimeAdapter : JsonAdapter<ZonedDateTime>() {
        /**
         * Takes the ISO offset form with an optional bracketed zone, as ZonedDateTime.parse does
         * by default; other text throws DateTimeParseException.
         */
        override fun fromJson(reader: JsonReader): ZonedDateTime = ZonedDateTime.parse(reader.nextString())

        override fun toJson(writer: JsonWriter, value: ZonedDateTime?) {
            // Only the offset is written, not a region id, so a value parsed with a bracketed zone
            // comes back with just its offset.
            writer.value(value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }
    }

    private object QualifierAdapters : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // nextAnnotations returns the remaining annotations only when this qualifier is
            // present, so the nested lookup with them falls through to the plain String adapter
            // instead of back into this branch.
            Types.nextAnnotations(annotations, NullErrorMessageToEmptyString::class.java)?.let { rest ->
                val strings = moshi.adapter<String>(type, rest)
                return object : JsonAdapter<String>() {
                    // Not wrapped in nullSafe, because a JSON null must reach this method to
                    // become an empty string; a null from the inner adapter does the same.
                    override fun fromJson(reader: JsonReader): String =
                        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>().let { "" }
                        else strings.fromJson(reader) ?: ""

                    override fun toJson(writer: JsonWriter, value: String?) = strings.toJson(writer, value)
                }
            }
            // The map adapter is looked up without this qualifier, so it reads an ordinary JSON
            // object.
            Types.nextAnnotations(annotations, OptionalMap::class.java)?.let { rest ->
                val maps = moshi.adapter<Any>(type, rest)
                // An empty map may come as an empty JSON array; no map is read from an array.
                return object : JsonAdapter<Any>() {
                    // skipValue consumes the whole array, so reading carries on at the next field
                    // and this one is null; nullSafe passes a JSON null through as null.
                    override fun fromJson(reader: JsonReader): Any? =
                        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) reader.skipValue().let { null }
                        else maps.fromJson(reader)

                    override fun toJson(writer: JsonWriter, value: Any?) = maps.toJson(writer, value)
                }.nullSafe()
            }
            // Returning null tells Moshi this factory has no adapter for the type, so the next
            // factory is tried.
            return null
        }
    }
}
