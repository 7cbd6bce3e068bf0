/*
 * Converts CartResponse to and from JSON. The nested cart, the error list and the boolean are each
 * handed to an adapter that Moshi resolves once, in the constructor. fromJson accepts keys in any
 * order and skips unknown ones. It insists on cart and result but lets errors be absent or null.
 * toJson writes all three keys in a fixed order.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart", "errors", "result")
    private val cartAdapter: JsonAdapter<RemoteCart> = moshi.adapter(RemoteCart::class.java, emptySet(),
            "cart")
    /**
     * A parameterized List<String> type is built because a plain List class literal carries no
     * element type for Moshi to resolve.
     */
    private val errorsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "errors")
    private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter(kotlin.Boolean::class.java, emptySet(),
            "result")

    override fun fromJson(reader: JsonReader): CartResponse {
        var cart: RemoteCart? = null
        var errors: List<String>? = null
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cart", "cart",
                        reader)
                // Both an absent and a null errors key leave errors as null, never as an empty
                // list.
                1 -> errors = errorsAdapter.fromJson(reader)
                // A JSON null for result throws here. An absent result throws only at
                // construction.
                2 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing cart or result is detected only after the object is closed, so an empty {} fails
        // on cart first.
        return CartResponse(
                cart = cart ?: throw Util.missingProperty("cart", "cart", reader),
                errors = errors,
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartResponse?) {
        // Null responses are refused, so a caller must use nullSafe() to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        cartAdapter.toJson(writer, value.cart)
        writer.name("errors")
        // A null errors list is passed to the list adapter, which decides how it is written.
        errorsAdapter.toJson(writer, value.errors)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartResponse)"
}
