/*
 * Reads and writes RemoteAncillaryOfferData as a JSON object with four optional parts. No key is
 * required: each holder starts as null and stays null when its key is absent, so reading {} yields
 * an object with all four fields null. The three offer keys share one RemoteAncillaryOffer
 * adapter, while metadata goes through its own. toJson always writes all four names, in the order
 * meta, luggage_additional, luggage_bulky, seat_reservation, and hands each field to its nested
 * adapter even when that field is null.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteAncillaryOfferDataJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAncillaryOfferData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta",
                                                                    "luggage_additional",
                                                                    "luggage_bulky",
                                                                    "seat_reservation")

    private val metadataAdapter: JsonAdapter<RemoteAncillaryMetadata?> =
            moshi.adapter(RemoteAncillaryMetadata::class.java, setOf(), "metadata")

    /**
     * A single instance serves all three offer keys, because they share the RemoteAncillaryOffer
     * type.
     */
    private val offerAdapter: JsonAdapter<RemoteAncillaryOffer?> =
            moshi.adapter(RemoteAncillaryOffer::class.java, setOf(), "additionalLuggage")

    override fun fromJson(reader: JsonReader): RemoteAncillaryOfferData {
        var metadata: RemoteAncillaryMetadata? = null
        var additionalLuggage: RemoteAncillaryOffer? = null
        var bulkyLuggage: RemoteAncillaryOffer? = null
        var seatReservation: RemoteAncillaryOffer? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order of the options list. An unknown key such as "extra"
            // gives -1, and its whole value, nested objects included, is skipped.
            when (reader.selectName(options)) {
                0 -> metadata = metadataAdapter.fromJson(reader)
                1 -> additionalLuggage = offerAdapter.fromJson(reader)
                2 -> bulkyLuggage = offerAdapter.fromJson(reader)
                3 -> seatReservation = offerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The four values are passed on exactly as read; none is checked for presence.
        return RemoteAncillaryOfferData(metadata = metadata,
                                        additionalLuggage = additionalLuggage,
                                        bulkyLuggage = bulkyLuggage,
                                        seatReservation = seatReservation)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteAncillaryOfferData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("luggage_additional")
        offerAdapter.toJson(writer, value_.additionalLuggage)
        writer.name("luggage_bulky")
        offerAdapter.toJson(writer, value_.bulkyLuggage)
        writer.name("seat_reservation")
        offerAdapter.toJson(writer, value_.seatReservation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteAncillaryOfferData)"
}
