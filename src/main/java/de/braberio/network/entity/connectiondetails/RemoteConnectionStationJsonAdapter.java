/*
 * Moshi adapter for RemoteConnectionStation objects with keys name, id and slug, all required. One
 * String adapter from the Moshi instance serves all three keys, and the name table fixes their
 * read indexes at 0, 1 and 2. Reading skips unknown keys and turns explicit nulls and absent keys
 * into messages. These are thrown together at the end in one JsonDataException. Writing emits the
 * three keys in table order.
 */
package de.braberio.network.entity.connectiondetails;

import java.io.IOException;
import java.util.Set;

import com.squareup.moshi.Moshi;
import java.util.Collections;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;

public final class RemoteConnectionStationJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public RemoteConnectionStationJsonAdapter(Moshi registry) {
        // The order sets the index checks in fromJson: name is 0, id is 1 and slug is 2.
        this.options = JsonReader.Options.of("name", "id", "slug");
        this.stringAdapter = registry.adapter(String.class, Collections.EMPTY_SET, "name");
    }

    // Null or missing required properties are collected and reported together at the end.
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Starts as the empty set; each problem is added by building a new set with SetsKt.plus.
        Set errors = Collections.EMPTY_SET;
        // Set when a key arrives as JSON null, so the later missing-key check does not report that
        // key a second time.
        boolean nameWasNull = false;
        String name = null;
        boolean uidWasNull = false;
        String uid = null;
        boolean slugWasNull = false;
        String slug = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                // Skipping the name and then the value keeps the reader on the next key.
                reader.skipValue();
            } else if (index == 0) {
                Object value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                    // Only the exception's message is kept, so reading goes on and every problem
                    // is reported in one pass.
                    errors = SetsKt.plus(errors, Util.unexpectedNull("name", "name", reader).getMessage());
                    nameWasNull = true;
                } else {
                    name = (String) value;
                }
            } else if (index == 1) {
                Object value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                    errors = SetsKt.plus(errors, Util.unexpectedNull("uid", "id", reader).getMessage());
                    uidWasNull = true;
                } else {
                    uid = (String) value;
                }
            } else if (index == 2) {
                Object value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                    errors = SetsKt.plus(errors, Util.unexpectedNull("slug", "slug", reader).getMessage());
                    slugWasNull = true;
                } else {
                    slug = (String) value;
                }
            }
        }
        reader.endObject();
        // A key that never appeared leaves its value null with its flag false. For example,
        // {"name":"A","id":"1"} adds just the missing-slug message.
        if (!nameWasNull && name == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("name", "name", reader).getMessage());
        }
        if (!uidWasNull && uid == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("uid", "id", reader).getMessage());
        }
        if (!slugWasNull && slug == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("slug", "slug", reader).getMessage());
        }
        // With no errors, all three strings are non-null, matching what equals and hashCode
        // expect.
        if (errors.size() == 0) {
            return new RemoteConnectionStation(name, uid, slug);
        }
        // Joins the messages with line breaks into a single exception, one line per problem.
        throw new JsonDataException(String.join("\n", errors));
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // Null is rejected here rather than written, as the exception message below says.
        if (value != null) {
            RemoteConnectionStation remoteConnectionStation = (RemoteConnectionStation) value;
            writer.beginObject();
            writer.name("name");
            this.stringAdapter.toJson(writer, remoteConnectionStation.name);
            writer.name("id");
            this.stringAdapter.toJson(writer, remoteConnectionStation.uid);
            writer.name("slug");
            this.stringAdapter.toJson(writer, remoteConnectionStation.slug);
            writer.endObject();
            return;
        }
        // A caller wanting null written must wrap this adapter with nullSafe().
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RemoteConnectionStation)";
    }
}
