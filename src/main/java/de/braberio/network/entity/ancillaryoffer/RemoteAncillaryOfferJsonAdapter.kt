/*
 * Maps RemoteAncillaryOffer to and from a JSON object with four required keys. fromJson collects
 * each value into a nullable local as the keys arrive, in any order. An explicit JSON null is
 * rejected at once with unexpectedNull, and a key that never appears is rejected after endObject
 * with missingProperty. Both errors carry the Kotlin property name and the JSON key, which differ
 * only for luggageStartingFromPrice and starting_from_price. toJson writes title, description,
 * starting_from_price and offers, always in that order.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal

class RemoteAncillaryOfferJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAncillaryOffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
                                                                    "description",
                                                                    "starting_from_price",
                                                                    "offers")

    /**
     * Used for both title and description, since both are plain Strings.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")

    /**
     * The last argument is the Kotlin property name that Moshi uses in messages, while the JSON
     * key is starting_from_price.
     */
    private val luggageStartingFromPriceAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, setOf(), "luggageStartingFromPrice")

    private val offersAdapter: JsonAdapter<List<RemoteOffer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RemoteOffer::class.java),
                          setOf(),
                          "offers")

    override fun fromJson(reader: JsonReader): RemoteAncillaryOffer {
        var title: String? = null
        var description: String? = null
        var luggageStartingFromPrice: BigDecimal? = null
        var offers: List<RemoteOffer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If title appears twice, the later value wins.
                0 -> title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title",
                                                     "title",
                                                     reader)
                // Reads description with the same String adapter that title uses.
                1 -> description = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description",
                                                     "description",
                                                     reader)
                // A JSON null here, as in "starting_from_price": null, throws an error that names
                // both luggageStartingFromPrice and starting_from_price.
                2 -> luggageStartingFromPrice =
						luggageStartingFromPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("luggageStartingFromPrice",
                                                     "starting_from_price",
                                                     reader)
                // The offers list is read element by element through the RemoteOffer adapter that
                // the Moshi instance supplies.
                3 -> offers = offersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offers",
                                                     "offers",
                                                     reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in order, so an object that lacks both title and offers
        // reports only title.
        return RemoteAncillaryOffer(title = title ?: throw Util.missingProperty("title",
                                                                                "title",
                                                                                reader),
                                    description = description ?: throw Util.missingProperty("description",
                                                                                            "description",
                                                                                            reader),
                                    luggageStartingFromPrice = luggageStartingFromPrice ?: throw Util.missingProperty(
                                            "luggageStartingFromPrice",
                                            "starting_from_price",
                                            reader),
                                    offers = offers ?: throw Util.missingProperty("offers",
                                                                                  "offers",
                                                                                  reader))
    }

    override fun toJson(writer: JsonWriter, value_: RemoteAncillaryOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        // Writes description with the String adapter shared with title.
        titleAdapter.toJson(writer, value_.description)
        writer.name("starting_from_price")
        luggageStartingFromPriceAdapter.toJson(writer, value_.luggageStartingFromPrice)
        writer.name("offers")
        offersAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteAncillaryOffer)"
}
