package de.braberio.network.entity.connectiondetails;

import java.util.Set;

import unnamed.CollectionHelper;
import unnamed.ConverterRegistry;
import unnamed.EmptySets;
import unnamed.Failures;
import unnamed.JsonConverter;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.KeyOptions;
import unnamed.MessageBuilder;
import unnamed.NullValues;

/**
 * Reads and writes RemoteConnectionStation. All three properties are required and non-null.
 */
public final class RemoteConnectionStationJsonAdapter extends JsonConverter {
    public final KeyOptions options;
    public final JsonConverter stringAdapter;

    public RemoteConnectionStationJsonAdapter(ConverterRegistry registry) {
        // The indexes 0, 1 and 2 tested in fromJson follow this key order.
        this.options = KeyOptions.of("name", "id", "slug");
        this.stringAdapter = registry.adapter(String.class, EmptySets.EMPTY, "name");
    }

    // Null or missing required properties are collected and reported together at the end.
    @Override
    public final Object fromJson(JsonInput reader) {
        reader.beginObject();
        Set errors = EmptySets.EMPTY;
        // The WasNull flags keep an explicit JSON null from being reported a second time as a
        // missing property.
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
                reader.skipValue();
            } else if (index == 0) {
                Object value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                    errors = MessageBuilder.addUnexpectedNull("name", "name", reader, errors);
                    nameWasNull = true;
                } else {
                    name = (String) value;
                }
            } else if (index == 1) {
                Object value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                    errors = MessageBuilder.addUnexpectedNull("uid", "id", reader, errors);
                    uidWasNull = true;
                } else {
                    uid = (String) value;
                }
            } else if (index == 2) {
                Object value = this.stringAdapter.fromJson(reader);
                if (value == null) {
                    errors = MessageBuilder.addUnexpectedNull("slug", "slug", reader, errors);
                    slugWasNull = true;
                } else {
                    slug = (String) value;
                }
            }
        }
        reader.endObject();
        // A null value with no flag set means the key never appeared.
        if (!nameWasNull && name == null) {
            errors = MessageBuilder.addMissingProperty("name", "name", reader, errors);
        }
        if (!uidWasNull && uid == null) {
            errors = MessageBuilder.addMissingProperty("uid", "id", reader, errors);
        }
        if (!slugWasNull && slug == null) {
            errors = MessageBuilder.addMissingProperty("slug", "slug", reader, errors);
        }
        // The station is built only when no error was collected, so all three arguments are
        // non-null.
        if (errors.size() == 0) {
            return new RemoteConnectionStation(name, uid, slug);
        }
        // All problems are reported together, one per line.
        Failures.fail(CollectionHelper.joinToString(errors, "\n", null, null, null, 62));
        return null;
    }

    @Override
    public final void toJson(JsonOutput writer, Object value) {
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
        NullValues.reject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RemoteConnectionStation)";
    }
}
