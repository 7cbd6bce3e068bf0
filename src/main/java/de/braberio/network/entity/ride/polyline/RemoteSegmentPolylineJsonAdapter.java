/*
 * Converts RemoteSegmentPolyline to and from JSON using a String codec and an int codec from the
 * registry. read visits each key once and records a message for any null or absent required field.
 * It constructs the object only if no message was recorded; otherwise it passes the newline-joined
 * messages to Failures.fail. write emits both keys in order and passes a null object to
 * NullValueErrors.raise.
 */
package de.braberio.network.entity.ride.polyline;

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
 * Generated JSON adapter for {@link RemoteSegmentPolyline}.
 */
public final class RemoteSegmentPolylineJsonAdapter
        extends JsonCodec {
    public final JsonNameOptions options;

    public final JsonCodec polylineAdapter;

    public final JsonCodec segmentSequenceAdapter;

    public RemoteSegmentPolylineJsonAdapter(JsonCodecRegistry registry) {
        registry.getClass();
        // Index 0 is polyline and 1 is segment_sequence, matching the switch in read.
        options = JsonNameOptions.of("polyline", "segment_sequence");
        polylineAdapter = registry.codecFor(String.class, EmptySetSingleton.INSTANCE, "polyline");
        segmentSequenceAdapter = registry.codecFor(Integer.TYPE, EmptySetSingleton.INSTANCE, "segmentSequence");
    }

    @Override
    public final Object read(JsonInput reader) {
        reader.getClass();
        reader.beginObject();
        // polyline and segmentSequence are flags that become 1 when their key holds JSON null, so
        // a null that was already reported is not reported again as missing.
        int polyline = 0;
        int segmentSequence = 0;
        String polyline_value = null;
        Integer segmentSequence_value = null;
        Set set = EmptySetSingleton.INSTANCE;
        while (reader.hasNext()) {
            int o = reader.selectName(options);
            switch (o) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    polyline_value = (String) polylineAdapter.read(reader);
                    if (polyline_value == null) {
                        set = JsonErrors.unexpectedNull("polyline", "polyline", reader, set);
                        polyline = 1;
                    }
                    break;
                case 1:
                    segmentSequence_value = (Integer) segmentSequenceAdapter.read(reader);
                    if (segmentSequence_value == null) {
                        set = JsonErrors.unexpectedNull("segmentSequence", "segment_sequence", reader, set);
                        segmentSequence = 1;
                    }
                    break;
            }
        }
        reader.endObject();
        // & evaluates both sides, and only an absent key leaves the flag at 0 with a null value. A
        // body of just {"polyline": "x"} adds one missing-property message, for segmentSequence.
        if (polyline == 0 & polyline_value == null) {
            set = JsonErrors.missingProperty("polyline", "polyline", reader, set);
        }

        if (segmentSequence == 0 & segmentSequence_value == null) {
            set = JsonErrors.missingProperty("segmentSequence", "segment_sequence", reader, set);
        }

        if (set.size() == 0) {
            // Unboxing segmentSequence_value relies on the checks above having put any null or
            // missing value into set.
            return new RemoteSegmentPolyline(polyline_value, segmentSequence_value);
        }

        Failures.fail(CollectionText.joinToString(set, "\n", null, null, null, 62));
        return null;
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RemoteSegmentPolyline)";
    }

    @Override
    public final void write(JsonOutput writer, Object o) {
        writer.getClass();
        if ((RemoteSegmentPolyline) o != null) {
            writer.beginObject();
            writer.name("polyline");
            polylineAdapter.write(writer, ((RemoteSegmentPolyline) o).polyline);
            writer.name("segment_sequence");
            // The int field is boxed to an Integer for the codec call.
            segmentSequenceAdapter.write(writer, ((RemoteSegmentPolyline) o).segmentSequence);
            writer.endObject();
            return;
        }

        NullValueErrors.raise();
    }
}
