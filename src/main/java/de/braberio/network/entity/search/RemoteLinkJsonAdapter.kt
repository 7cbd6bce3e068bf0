/*
 * Maps a RemoteLink to and from a JSON object with "href" and "rel" keys. One String adapter from
 * Moshi both parses and writes the two values. fromJson accepts the keys in any order and skips
 * unknown ones. It throws if either value is null or absent. toJson writes href first, then rel.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteLinkJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteLink>() {

    private val linkOptions: JsonReader.Options = JsonReader.Options.of("href", "rel")

    private val hrefAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "href"
        )

    override fun fromJson(reader: JsonReader): RemoteLink {
        var href: String? = null
        var rel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(linkOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    href = hrefAdapter.fromJson(reader)
                    if (href == null) {
                        throw Util.unexpectedNull("href", "href", reader)
                    }
                }

                // hrefAdapter is reused for "rel" because both values are plain strings.
                1 -> {
                    rel = hrefAdapter.fromJson(reader)
                    if (rel == null) {
                        throw Util.unexpectedNull("rel", "rel", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: for {"href":"a"}, the loop ends with rel still null, so the second check below
        // throws a missing-property error naming rel.
        if (href == null) {
            throw Util.missingProperty("href", "href", reader)
        }
        if (rel == null) {
            throw Util.missingProperty("rel", "rel", reader)
        }
        return RemoteLink(
            href = href,
            rel = rel
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        hrefAdapter.toJson(writer, value.href)
        writer.name("rel")
        hrefAdapter.toJson(writer, value.rel)
        writer.endObject()
    }

    /**
     * 21 + 10 + 1 = 32, the exact length of the built string.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("RemoteLink")
        append(')')
    }
}
