package de.braberio.connections.data.rti.entity;

import java.util.Set;

import unnamed.Iterables;
import unnamed.JsonAdapter;
import unnamed.JsonErrors;
import unnamed.JsonReader;
import unnamed.JsonUtils;
import unnamed.JsonWriter;
import unnamed.MessageBuilder;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Sets;

/**
 * Reads and writes one leg as a JSON object with three required string keys.
 */
public final class ParcelableTripLegMetadataJsonAdapter extends JsonAdapter {
  public final Options options;

  public final JsonAdapter stringAdapter;

  public ParcelableTripLegMetadataJsonAdapter(Moshi moshi) {
    this.options = Options.of("ride_uuid", "from_station_uuid", "to_station_uuid");
    // One string adapter serves all three fields.
    this.stringAdapter = moshi.adapter(String.class, Sets.EMPTY, "rideUuid");
  }

  @Override
  public final Object fromJson(final JsonReader reader) {
    reader.beginObject();
    String rideUuid = null;
    // The WasNull flags tell an explicit JSON null apart from an absent key, so each bad field
    // reports exactly one error.
    boolean rideUuidWasNull = false;
    String fromStationUuid = null;
    boolean fromStationUuidWasNull = false;
    String toStationUuid = null;
    boolean toStationUuidWasNull = false;
    Set errors = Sets.EMPTY;
    while(reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Keys not listed in options are skipped, so extra fields in the input are tolerated.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          rideUuid = (String) this.stringAdapter.fromJson(reader);
          if (rideUuid == null) {
            // If a later duplicate key carries a value, it overwrites the field, but this error
            // stays in the set.
            errors = MessageBuilder.missingProperty("rideUuid", "ride_uuid", reader, errors);
            rideUuidWasNull = true;
          }
          break;
        case 1:
          fromStationUuid = (String) this.stringAdapter.fromJson(reader);
          if (fromStationUuid == null) {
            errors = MessageBuilder.missingProperty("fromStationUuid", "from_station_uuid", reader, errors);
            fromStationUuidWasNull = true;
          }
          break;
        case 2:
          toStationUuid = (String) this.stringAdapter.fromJson(reader);
          if (toStationUuid == null) {
            errors = MessageBuilder.missingProperty("toStationUuid", "to_station_uuid", reader, errors);
            toStationUuidWasNull = true;
          }
      }
    }

    reader.endObject();
    // Only keys never seen reach here. For example, {"ride_uuid":null} yields one null error plus
    // two required-key errors.
    if ((!rideUuidWasNull && rideUuid == null)) {
      errors = MessageBuilder.requiredProperty("rideUuid", "ride_uuid", reader, errors);
    }

    if ((!fromStationUuidWasNull && fromStationUuid == null)) {
      errors = MessageBuilder.requiredProperty("fromStationUuid", "from_station_uuid", reader, errors);
    }

    if ((!toStationUuidWasNull && toStationUuid == null)) {
      errors = MessageBuilder.requiredProperty("toStationUuid", "to_station_uuid", reader, errors);
    }

    // Errors are gathered over the whole object and joined by newlines, so one failure lists every
    // bad field.
    if (errors.size() == 0) {
      return new ParcelableTripLegMetadata(rideUuid, fromStationUuid, toStationUuid);
    } else {
      JsonErrors.fail(Iterables.joinToString((Iterable)errors, "\n", null, null, null, 62));
      return null;
    }
  }

  @Override
  public final void toJson(final JsonWriter writer, final Object value) {
    if (value == null) {
      // A null leg cannot be written.
      JsonUtils.throwUnexpectedNull();
    } else {
      ParcelableTripLegMetadata metadata = (ParcelableTripLegMetadata) value;
      writer.beginObject();
      writer.name("ride_uuid");
      this.stringAdapter.toJson(writer, metadata.rideUuid);
      writer.name("from_station_uuid");
      this.stringAdapter.toJson(writer, metadata.fromStationUuid);
      writer.name("to_station_uuid");
      this.stringAdapter.toJson(writer, metadata.toStationUuid);
      writer.endObject();
    }
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(ParcelableTripLegMetadata)";
  }
}
