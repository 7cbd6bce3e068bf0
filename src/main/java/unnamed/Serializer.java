/*
 * Turns a value into JSON through the Moshi adapter for the given class, which is looked up at
 * each call.
 */
package unnamed;

import com.squareup.moshi.Moshi;

/** Writes objects as JSON with Moshi. */
public final class Serializer {
    private final Moshi moshi;

    public Serializer(Moshi moshi) {
        this.moshi = moshi;
    }

    public <T> String toJson(Class<T> type, T value) {
        return moshi.adapter(type).toJson(value);
    }
}
