/*
 * Converts RemoteRideAttachment to and from a JSON object with the keys leg and href. The nested
 * leg object is handed to the adapter that Moshi resolves for RemoteLegAttachment, so errors
 * inside the leg come from that adapter. Both keys are required and must not be null. Unknown keys
 * are skipped, and toJson writes leg before href.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteRideAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteRideAttachment>() {

    /**
     * Index 0 is leg and index 1 is href; -1 marks a name that is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leg", "href")

    /**
     * The leg adapter is looked up once at construction rather than on each parse.
     */
    private val legAdapter: JsonAdapter<RemoteLegAttachment> = moshi.adapter(
        RemoteLegAttachment::class.java,
        emptySet(),
        "leg"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "href"
    )

    override fun fromJson(reader: JsonReader): RemoteRideAttachment {
        var leg: RemoteLegAttachment? = null
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The leg's own fields are checked inside legAdapter before this outer null check
                // runs.
                0 -> leg = legAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("leg", "leg", reader)
                1 -> href = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("href", "href", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"href":"x"} with no leg reaches this point with leg still null, so it throws a
        // missing-property error for leg.
        return RemoteRideAttachment(
            leg = leg ?: throw Util.missingProperty("leg", "leg", reader),
            href = href ?: throw Util.missingProperty("href", "href", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteRideAttachment?) {
        // The value itself must be non-null, even though nested values are delegated.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leg")
        legAdapter.toJson(writer, value_.leg)
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteRideAttachment)"
}
