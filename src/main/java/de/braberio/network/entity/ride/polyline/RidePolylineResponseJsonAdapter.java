/*
 * Converts RidePolylineResponse to and from JSON through a codec for List<RemoteSegmentPolyline>.
 * read requires the segments key with a non-null value and gathers a message if it is null or
 * absent. It builds the response only when no message was gathered. write emits the single key and
 * sends a null response to NullValueErrors.raise.
 */
package de.braberio.network.entity.ride.polyline;

import java.util.List;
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
import unnamed.TypeFactory;

/**
 * Generated JSON adapter for {@link RidePolylineResponse}.
 */
public final class RidePolylineResponseJsonAdapter
        extends JsonCodec {
    public final JsonNameOptions options;

    public final JsonCodec segmentsAdapter;

    public RidePolylineResponseJsonAdapter(JsonCodecRegistry registry) {
        registry.getClass();
        options = JsonNameOptions.of("segments");
        // The list codec is requested by parameterized type so the element type is part of the
        // lookup; "segments" is the property name.
        segmentsAdapter = registry.codecFor(TypeFactory.parameterized(List.class,
                        RemoteSegmentPolyline.class),
                EmptySetSingleton.INSTANCE, "segments");
    }

    @Override
    public final Object read(JsonInput reader) {
        reader.getClass();
        reader.beginObject();
        // segments is a flag set to 1 when the key held JSON null, which keeps that case from also
        // being reported as missing.
        int segments = 0;
        List segments_value = null;
        Set set = EmptySetSingleton.INSTANCE;
        while (reader.hasNext()) {
            int o = reader.selectName(options);
            switch (o) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    segments_value = (List) segmentsAdapter.read(reader);
                    if (segments_value == null) {
                        set = JsonErrors.unexpectedNull("segments", "segments", reader, set);
                        segments = 1;
                    }
                    break;
            }
        }
        reader.endObject();
        // For example, {} leaves the flag 0 and the list null, adding a missing-property message,
        // while {"segments": []} passes with an empty list.
        if (segments == 0 & segments_value == null) {
            set = JsonErrors.missingProperty("segments", "segments", reader, set);
        }

        if (set.size() == 0) {
            return new RidePolylineResponse(segments_value);
        }

        Failures.fail(CollectionText.joinToString(set, "\n", null, null, null, 62));
        return null;
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RidePolylineResponse)";
    }

    @Override
    public final void write(JsonOutput writer, Object o) {
        writer.getClass();
        if ((RidePolylineResponse) o != null) {
            writer.beginObject();
            writer.name("segments");
            segmentsAdapter.write(writer, ((RidePolylineResponse) o).segments);
            writer.endObject();
            return;
        }

        NullValueErrors.raise();
    }
}
