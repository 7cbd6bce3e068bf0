/*
 * Converts LocalPassenger to and from a JSON object, mapping each property to its wire key and
 * handing each value to a Moshi adapter chosen by type. fromJson fills one local per property
 * while scanning keys in any order, then checks the required ones and builds the object. toJson
 * writes all fifteen keys in declaration order. One adapter per value type is shared by every
 * property of that type.
 */
package de.braberio.storage.entity.passenger

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalPassengerJsonAdapter(moshi: Moshi) : JsonAdapter<LocalPassenger>() {
  /**
   * A key's position in this list is the index selectName returns: firstname is 0 and restrictions
   * is 14. Adding or reordering a key means renumbering the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstname", "lastname", "phone",
      "birthdate", "parental_permission", "type", "reference_id", 
      "trip_type", "product_type", "genderId", "citizenship", "identification_type", "identification_number",
      "discount_id_number", "restrictions")

  /**
   * Serves all five required string keys; the name firstName is only Moshi's label in lookup error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "firstName")

  /**
   * Shared by the seven optional string keys, so a JSON null reads as Kotlin null instead of
   * failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "phone")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "parentalPermission")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "referenceId")

  private val nullableRestrictionsAdapter: JsonAdapter<LocalRestrictions?> =
      moshi.adapter<LocalRestrictions?>(LocalRestrictions::class.java, emptySet(), "restrictions")

  /**
   * Each local starts as null, so after the loop a null means the key never appeared or, for a
   * nullable property, arrived as JSON null.
   */
  override fun fromJson(reader: JsonReader): LocalPassenger? {
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var birthdate: String? = null
    var parentalPermission: Boolean? = null
    var type: String? = null
    var referenceId: Long? = null
    var tripType: String? = null
    var productType: String? = null
    var genderId: String? = null
    var citizenship: String? = null
    var identificationType: String? = null
    var identificationNumber: String? = null
    var discountId: String? = null
    var restrictions: LocalRestrictions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A required key throws Util.unexpectedNull, a JsonDataException naming the property
            // and JSON path, as soon as its value is null, without waiting for the end of the
            // object.
            firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                "firstname", reader)
        }
        1 -> {
            lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                "lastname", reader)
        }
        // Optional keys take null without complaint; if a key repeats, the later value replaces
        // the earlier one.
        2 -> phone = nullableStringAdapter.fromJson(reader)
        3 -> birthdate = nullableStringAdapter.fromJson(reader)
        4 -> {
            // Only a JSON boolean is accepted here; a quoted string such as "true" fails in the
            // boolean adapter.
            parentalPermission = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("parentalPermission", "parental_permission", reader)
        }
        5 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        }
        6 -> {
            // reference_id goes through the Long adapter, so a fractional number or one outside
            // Long's range is rejected there.
            referenceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId",
                "reference_id", reader)
        }
        7 -> {
            tripType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripType",
                "trip_type", reader)
        }
        8 -> {
            productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
                "product_type", reader)
        }
        9 -> {
            genderId = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
            citizenship = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
            identificationType = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
            identificationNumber = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
            // The wire key discount_id_number feeds the property named discountId.
            discountId = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
            restrictions = nullableRestrictionsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-key checks, so a missing key is reported only after the
    // entire object has been read.
    reader.endObject()
    // A required key absent from the JSON throws Util.missingProperty here; for example, an object
    // without reference_id fails on referenceId even if every other key is valid. Nullable values
    // pass through as read.
    return LocalPassenger(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstname",
            reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastname", reader),
        phone = phone,
        birthdate = birthdate,
        parentalPermission = parentalPermission ?: throw
            Util.missingProperty("parentalPermission", "parental_permission", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        referenceId = referenceId ?: throw Util.missingProperty("referenceId", "reference_id",
            reader),
        tripType = tripType ?: throw Util.missingProperty("tripType", "trip_type", reader),
        productType = productType ?: throw Util.missingProperty("productType", "product_type",
            reader),
    genderId = genderId,
    citizenship = citizenship,
    identificationType = identificationType,
    identificationNumber = identificationNumber,
    discountId = discountId,
        restrictions = restrictions
    )
  }

  /**
   * Writes every key, nullable ones included, in the same order as options; by default Moshi's
   * JsonWriter drops a name whose value is null unless serializeNulls is set.
   */
  override fun toJson(writer: JsonWriter, value_: LocalPassenger?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstname")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastname")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("birthdate")
    nullableStringAdapter.toJson(writer, value_.birthdate)
    writer.name("parental_permission")
    booleanAdapter.toJson(writer, value_.parentalPermission)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("reference_id")
    longAdapter.toJson(writer, value_.referenceId)
    writer.name("trip_type")
    stringAdapter.toJson(writer, value_.tripType)
    writer.name("product_type")
    stringAdapter.toJson(writer, value_.productType)
    writer.name("genderId")
    nullableStringAdapter.toJson(writer, value_.genderId)
    writer.name("citizenship")
    nullableStringAdapter.toJson(writer, value_.citizenship)
    writer.name("identification_type")
    nullableStringAdapter.toJson(writer, value_.identificationType)
    writer.name("identification_number")
    nullableStringAdapter.toJson(writer, value_.identificationNumber)
    writer.name("discount_id_number")
    nullableStringAdapter.toJson(writer, value_.discountId)
    writer.name("restrictions")
    nullableRestrictionsAdapter.toJson(writer, value_.restrictions)
    writer.endObject()
  }

  /**
   * Capacity 36 matches the appended text exactly: 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LocalPassenger").append(')')
  }
}
