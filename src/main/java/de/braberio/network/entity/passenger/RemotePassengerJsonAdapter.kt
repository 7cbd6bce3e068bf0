/*
 * Reads and writes a RemotePassenger as a JSON object with fifteen snake_case keys. Five adapters
 * are reused: firstNameAdapter for every required string, phoneAdapter for every optional string,
 * plus one each for Boolean, Long and RemoteRestrictions. fromJson collects values into local
 * nullable variables in one pass. After endObject it builds the passenger and throws for any
 * required key that never appeared. toJson writes all fifteen keys in the same order as options.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemotePassengerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemotePassenger>() {
  /**
   * The position of each name is the index matched in fromJson, for example "gender" is 9 and
   * "restrictions" is 14; inserting a key in the middle shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstname", "lastname", "phone",
      "birthdate", "parental_permission", "type", "reference_id", "trip_type", "product_type",
      "gender", "citizenship", "identification_type", "identification_number", "discount_id_number",
      "restrictions")

  /**
   * Despite its name, this adapter serves all five required string properties: firstName,
   * lastName, type, tripType and productType. Its type is non-null String, so every read through
   * it is followed by a null check.
   */
  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Serves the seven optional string properties, from phone and birthdate through
   * discountIdNumber; a JSON null from this adapter is stored as null without error.
   */
  private val phoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val parentalPermissionAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "parentalPermission")

  private val referenceIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "referenceId")

  /**
   * Both a JSON null and an absent "restrictions" key leave restrictions null.
   */
  private val restrictionsAdapter: JsonAdapter<RemoteRestrictions?> =
      moshi.adapter(RemoteRestrictions::class.java, emptySet(), "restrictions")

  public override fun fromJson(reader: JsonReader): RemotePassenger {
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var birthdate: String? = null
    var parentalPermission: Boolean? = null
    var type: String? = null
    var referenceId: Long? = null
    var tripType: String? = null
    var productType: String? = null
    var gender: String? = null
    var citizenship: String? = null
    var identificationType: String? = null
    var identificationNumber: String? = null
    var discountIdNumber: String? = null
    var restrictions: RemoteRestrictions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws unexpectedNull, which names both the property and
        // the key, for example "firstName" and "firstname".
        0 -> firstName = firstNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "firstname", reader)
        // lastname is read with the same String adapter as firstname.
        1 -> lastName = firstNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "lastname", reader)
        // No null check here: an explicit null, or no "phone" key at all, both end as a null
        // phone.
        2 -> phone = phoneAdapter.fromJson(reader)
        3 -> birthdate = phoneAdapter.fromJson(reader)
        4 -> parentalPermission = parentalPermissionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("parentalPermission", "parental_permission", reader)
        5 -> type = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        6 -> referenceId = referenceIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referenceId", "reference_id", reader)
        7 -> tripType = firstNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tripType", "trip_type", reader)
        8 -> productType = firstNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productType", "product_type", reader)
        // The key "gender" is read into the local gender, which is passed to the constructor as
        // genderId.
        9 -> gender = phoneAdapter.fromJson(reader)
        10 -> citizenship = phoneAdapter.fromJson(reader)
        11 -> identificationType = phoneAdapter.fromJson(reader)
        12 -> identificationNumber = phoneAdapter.fromJson(reader)
        // The key "discount_id_number" ends up in the discountId property.
        13 -> discountIdNumber = phoneAdapter.fromJson(reader)
        14 -> restrictions = restrictionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value of an unknown key, including any nested object or
          // array, so the reader stays in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so only the first absent required key is reported; if both
    // "lastname" and "type" are missing, the error names lastName.
    return RemotePassenger(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstname", reader),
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
        genderId = gender,
        citizenship = citizenship,
        identificationType = identificationType,
        identificationNumber = identificationNumber,
        discountId = discountIdNumber,
        restrictions = restrictions
    )
  }

  /**
   * A null passenger throws here; the message points callers to nullSafe for writing null.
   */
  public override fun toJson(writer: JsonWriter, value_: RemotePassenger?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstname")
    firstNameAdapter.toJson(writer, value_.firstName)
    writer.name("lastname")
    firstNameAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    phoneAdapter.toJson(writer, value_.phone)
    writer.name("birthdate")
    phoneAdapter.toJson(writer, value_.birthdate)
    writer.name("parental_permission")
    parentalPermissionAdapter.toJson(writer, value_.parentalPermission)
    writer.name("type")
    firstNameAdapter.toJson(writer, value_.type)
    writer.name("reference_id")
    referenceIdAdapter.toJson(writer, value_.referenceId)
    writer.name("trip_type")
    firstNameAdapter.toJson(writer, value_.tripType)
    writer.name("product_type")
    firstNameAdapter.toJson(writer, value_.productType)
    // genderId is written back under "gender", matching the read path, so a round trip keeps the
    // value.
    writer.name("gender")
    phoneAdapter.toJson(writer, value_.genderId)
    writer.name("citizenship")
    phoneAdapter.toJson(writer, value_.citizenship)
    writer.name("identification_type")
    phoneAdapter.toJson(writer, value_.identificationType)
    writer.name("identification_number")
    phoneAdapter.toJson(writer, value_.identificationNumber)
    writer.name("discount_id_number")
    phoneAdapter.toJson(writer, value_.discountId)
    writer.name("restrictions")
    // restrictions is written through its nullable adapter even when it is null; how that null
    // appears in the output is up to the adapter and writer.
    restrictionsAdapter.toJson(writer, value_.restrictions)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RemotePassenger)"
}
