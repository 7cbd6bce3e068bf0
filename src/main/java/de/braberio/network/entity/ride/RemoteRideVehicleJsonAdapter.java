package de.braberio.network.entity.ride;

import java.util.Set;

import unnamed.CollectionText;
import unnamed.EmptySetSingleton;
import unnamed.Failures;
import unnamed.JsonCodec;
import unnamed.JsonCodecRegistry;
import unnamed.JsonErrors;
import unnamed.JsonInput;
import unnamed.JsonNameOptions;
import unnamed.JsonOutput;
import unnamed.NullValueErrors;

/**
 * Generated JSON adapter for {@link RemoteRideVehicle}.
 */
public final class RemoteRideVehicleJsonAdapter extends JsonCodec {
    public final JsonNameOptions options;

    public final JsonCodec licensePlateAdapter;

    public final JsonCodec stringAdapter;

    public RemoteRideVehicleJsonAdapter(JsonCodecRegistry registry) {
        registry.getClass();
        // Index 0 is license_plate and 1 is type, matching the switch in read.
        options = JsonNameOptions.of("license_plate", "type");
        licensePlateAdapter = registry.codecFor(String.class, EmptySetSingleton.INSTANCE, "licensePlate");
        stringAdapter = registry.codecFor(String.class, EmptySetSingleton.INSTANCE, "type");
    }

    @Override
    public final Object read(JsonInput reader) {
        reader.getClass();
        reader.beginObject();
        // type is a flag set to 1 after a JSON null for "type" was reported, so the later missing
        // check does not add a second error. str holds the value itself.
        int type = 0;
        String licensePlate = null;
        String str = null;
        Set set = EmptySetSingleton.INSTANCE;
        while (reader.hasNext()) {
            int o = reader.selectName(options);
            switch (o) {
                // Unknown names and their values are skipped.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // license_plate may be null or absent without error.
                    licensePlate = (String) licensePlateAdapter.read(reader);
                    break;
                case 1:
                    str = (String) stringAdapter.read(reader);
                    if (str == null) {
                        set = JsonErrors.unexpectedNull("type", "type", reader, set);
                        type = 1;
                    }
                    break;
            }
        }
        reader.endObject();
        // type is reported missing only when it never appeared at all.
        if (type == 0 & str == null) {
            set = JsonErrors.missingProperty("type", "type", reader, set);
        }

        // Reached only when no error was recorded, so str is non-null, as the constructor
        // requires.
        if (set.size() == 0) {
            return new RemoteRideVehicle(licensePlate, str);
        }

        Failures.fail(CollectionText.joinToString(set, "\n", null, null, null, 62));
        return null;
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RemoteRideVehicle)";
    }

    @Override
    public final void write(JsonOutput writer, Object o) {
        writer.getClass();
        // A null vehicle goes to NullValueErrors.raise instead of being written as JSON null.
        if ((RemoteRideVehicle) o != null) {
            writer.beginObject();
            writer.name("license_plate");
            licensePlateAdapter.write(writer, ((RemoteRideVehicle) o).licensePlate);
            writer.name("type");
            stringAdapter.write(writer, ((RemoteRideVehicle) o).type);
            writer.endObject();
            return;
        }

        NullValueErrors.raise();
    }
}
