/*
 * Moshi adapter that turns a JSON object with from_city and to_city keys into a
 * ConnectionDetailsResponse and writes it back. The constructor gets one city adapter from the
 * Moshi instance, used for both keys. It also builds a name table that fixes their read indexes at
 * 0 and 1. Reading skips unknown keys and, unlike the city and station adapters, reports nothing
 * when a city is absent or null. Writing always emits both keys in table order.
 */
package de.braberio.network.entity.connectiondetails;

import java.io.IOException;
import com.squareup.moshi.Moshi;
import java.util.Collections;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class ConnectionDetailsResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter nullableCityAdapter;

    public ConnectionDetailsResponseJsonAdapter(Moshi registry) {
        // The order here fixes the indexes that fromJson branches on: from_city is 0 and to_city
        // is 1.
        this.options = JsonReader.Options.of("from_city", "to_city");
        // The "fromCity" label only names the property in lookup error messages; the same adapter
        // is reused for to_city.
        this.nullableCityAdapter = registry.adapter(RemoteConnectionCity.class, Collections.EMPTY_SET, "fromCity");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Both start null, so a key absent from the input simply leaves that city null in the
        // result.
        RemoteConnectionCity remoteConnectionCity = null;
        RemoteConnectionCity remoteConnectionCity2 = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in the options table, or -1 for a name not in it.
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Both the unknown name and its whole value are skipped so the reader stays
                // aligned on the next key.
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // A repeated key overwrites the value read earlier.
                remoteConnectionCity = (RemoteConnectionCity) this.nullableCityAdapter.fromJson(reader);
            } else if (index == 1) {
                remoteConnectionCity2 = (RemoteConnectionCity) this.nullableCityAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // No required-field check is made here, so an empty object {} yields a response with two
        // null cities.
        return new ConnectionDetailsResponse(remoteConnectionCity, remoteConnectionCity2);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // A null top-level value throws instead of being written.
        if (value != null) {
            ConnectionDetailsResponse connectionDetailsResponse = (ConnectionDetailsResponse) value;
            writer.beginObject();
            writer.name("from_city");
            this.nullableCityAdapter.toJson(writer, connectionDetailsResponse.fromCity);
            writer.name("to_city");
            this.nullableCityAdapter.toJson(writer, connectionDetailsResponse.toCity);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ConnectionDetailsResponse)";
    }
}
