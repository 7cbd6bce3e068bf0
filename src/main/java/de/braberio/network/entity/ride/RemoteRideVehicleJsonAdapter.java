/*
 * Reads and writes RemoteRideVehicle JSON with Moshi adapters for its two string fields. fromJson
 * scans the keys once and accepts a null or missing license_plate. It gathers a message for a null
 * or missing type. If any message was gathered, it throws a JsonDataException with the messages
 * joined by newlines instead of building the vehicle.
 */
package de.braberio.network.entity.ride;

import java.io.IOException;
import java.util.Set;

import java.util.Collections;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * Generated JSON adapter for {@link RemoteRideVehicle}.
 */
public final class RemoteRideVehicleJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter licensePlateAdapter;

    public final JsonAdapter stringAdapter;

    public RemoteRideVehicleJsonAdapter(Moshi registry) {
        registry.getClass();
        // Index 0 is license_plate and 1 is type, matching the switch in fromJson.
        options = JsonReader.Options.of("license_plate", "type");
        // Both are plain String adapters, kept separate and each requested under its own property
        // name.
        licensePlateAdapter = registry.adapter(String.class, Collections.EMPTY_SET, "licensePlate");
        stringAdapter = registry.adapter(String.class, Collections.EMPTY_SET, "type");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        reader.beginObject();
        // type is a flag set to 1 when the type key held JSON null, so that case is not reported a
        // second time as a missing property.
        int type = 0;
        String licensePlate = null;
        String str = null;
        Set set = Collections.EMPTY_SET;
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options; both the name and its value are
            // skipped so parsing continues past unknown keys.
            int o = reader.selectName(options);
            switch (o) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    licensePlate = (String) licensePlateAdapter.fromJson(reader);
                    break;
                case 1:
                    str = (String) stringAdapter.fromJson(reader);
                    if (str == null) {
                        // SetsKt.plus returns a new set rather than changing the empty one, hence
                        // the reassignment.
                        set = SetsKt.plus(set, Util.unexpectedNull("type", "type", reader).getMessage());
                        type = 1;
                    }
                    break;
            }
        }
        reader.endObject();
        // With no type key at all, the flag is 0 and str is null, so a missing-property message is
        // added. With "type": null the flag is 1 and only the earlier message remains.
        if (type == 0 & str == null) {
            set = SetsKt.plus(set, Util.missingProperty("type", "type", reader).getMessage());
        }

        if (set.size() == 0) {
            return new RemoteRideVehicle(licensePlate, str);
        }

        throw new JsonDataException(String.join("\n", set));
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RemoteRideVehicle)";
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        writer.getClass();
        // A null vehicle throws instead of being written as JSON null.
        if ((RemoteRideVehicle) o != null) {
            writer.beginObject();
            writer.name("license_plate");
            licensePlateAdapter.toJson(writer, ((RemoteRideVehicle) o).licensePlate);
            writer.name("type");
            stringAdapter.toJson(writer, ((RemoteRideVehicle) o).type);
            writer.endObject();
            return;
        }

        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
