/*
 * Converts RemoteRideStop to and from JSON through codecs taken from the registry. read walks the
 * object's keys once and matches each against options by index. It collects a message for every
 * null or absent required value and builds the stop only when that set is still empty; otherwise
 * the joined messages go to Failures.fail. write emits all four keys in a fixed order and hands a
 * null stop to NullValueErrors.raise.
 */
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
 * Generated JSON adapter for {@link RemoteRideStop}.
 */
public final class RemoteRideStopJsonAdapter extends JsonCodec {
    public final JsonNameOptions options;

    public final JsonCodec sequenceAdapter;

    public final JsonCodec stationAdapter;

    /**
     * One codec serves both arrival and departure because the two fields share a type; it is
     * requested under the name "arrival".
     */
    public final JsonCodec callAdapter;

    public RemoteRideStopJsonAdapter(JsonCodecRegistry registry) {
        registry.getClass();
        // The order of these names fixes the indexes 0 to 3 used by the switch in read.
        options = JsonNameOptions.of("sequence", "stop", "arrival", "departure");
        sequenceAdapter = registry.codecFor(Integer.TYPE, EmptySetSingleton.INSTANCE, "sequence");
        stationAdapter = registry.codecFor(RemoteRideStation.class, EmptySetSingleton.INSTANCE, "station");
        callAdapter = registry.codecFor(RemoteRideCall.class, EmptySetSingleton.INSTANCE, "arrival");
    }

    @Override
    public final Object read(JsonInput reader) {
        reader.getClass();
        reader.beginObject();
        // sequence and station are flags set to 1 when the key was present with JSON null, so a
        // null that was already reported is not reported again as missing.
        int sequence = 0;
        Integer sequence_value = null;
        int station = 0;
        RemoteRideStation station_value = null;
        RemoteRideCall arrival = null;
        RemoteRideCall departure = null;
        Set set = EmptySetSingleton.INSTANCE;
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated key is read
            // again and its last value wins, but an error recorded for an earlier null stays in
            // set.
            int o = reader.selectName(options);
            switch (o) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    sequence_value = (Integer) sequenceAdapter.read(reader);
                    if (sequence_value == null) {
                        set = JsonErrors.unexpectedNull("sequence", "sequence", reader, set);
                        sequence = 1;
                    }
                    break;
                case 1:
                    station_value = (RemoteRideStation) stationAdapter.read(reader);
                    if (station_value == null) {
                        set = JsonErrors.unexpectedNull("station", "stop", reader, set);
                        station = 1;
                    }
                    break;
                case 2:
                    arrival = (RemoteRideCall) callAdapter.read(reader);
                    break;
                case 3:
                    departure = (RemoteRideCall) callAdapter.read(reader);
                    break;
            }
        }
        reader.endObject();
        // Non-short-circuit & evaluates both sides, and the test holds only when the key never
        // appeared. For example, JSON {} leaves flag 0 and a null value for both sequence and
        // station, so two missing-property messages are added.
        if (sequence == 0 & sequence_value == null) {
            set = JsonErrors.missingProperty("sequence", "sequence", reader, set);
        }

        if (station == 0 & station_value == null) {
            set = JsonErrors.missingProperty("station", "stop", reader, set);
        }

        if (set.size() == 0) {
            // sequence_value is unboxed here, which relies on the checks above having recorded any
            // null or absent sequence in set.
            return new RemoteRideStop(sequence_value, station_value, arrival, departure);
        }

        Failures.fail(CollectionText.joinToString(set, "\n", null, null, null, 62));
        return null;
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RemoteRideStop)";
    }

    @Override
    public final void write(JsonOutput writer, Object o) {
        writer.getClass();
        if ((RemoteRideStop) o != null) {
            writer.beginObject();
            writer.name("sequence");
            sequenceAdapter.write(writer, ((RemoteRideStop) o).sequence);
            writer.name("stop");
            stationAdapter.write(writer, ((RemoteRideStop) o).station);
            writer.name("arrival");
            // Arrival and departure are written even when null, leaving their null handling to
            // callAdapter.
            callAdapter.write(writer, ((RemoteRideStop) o).arrival);
            writer.name("departure");
            callAdapter.write(writer, ((RemoteRideStop) o).departure);
            writer.endObject();
            return;
        }

        NullValueErrors.raise();
    }
}
