/*
 * Converts ParcelableTripLegMetadata to and from a JSON object with the keys ride_uuid,
 * from_station_uuid and to_station_uuid. fromJson reads each key once through the Options index
 * and collects every problem, whether an explicit null or an absent key, into an ordered set. It
 * then throws a single JsonDataException that lists them all. toJson writes the three keys in a
 * fixed order, and one string adapter serves all three fields.
 */
package de.braberio.connections.data.rti.entity;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class ParcelableTripLegMetadataJsonAdapter extends JsonAdapter {
  /**
   * Option indexes 0, 1 and 2 match the case labels in fromJson, so reordering these names
   * requires reordering the switch.
   */
  public final Options options;

  public final JsonAdapter stringAdapter;

  public ParcelableTripLegMetadataJsonAdapter(Moshi moshi) {
    this.options = Options.of("ride_uuid", "from_station_uuid", "to_station_uuid");
    this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "rideUuid");
  }

  @Override
  public final Object fromJson(final JsonReader reader) throws IOException {
    reader.beginObject();
    String rideUuid = null;
    boolean rideUuidWasNull = false;
    String fromStationUuid = null;
    boolean fromStationUuidWasNull = false;
    String toStationUuid = null;
    boolean toStationUuidWasNull = false;
    Set<String> errors = new LinkedHashSet<>();
    while(reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown keys are dropped, both name and value, so extra fields never cause an error.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          rideUuid = (String) this.stringAdapter.fromJson(reader);
          // The WasNull flag separates an explicit null from an absent key, so each field reports
          // at most one problem. With a duplicate key, a later value overwrites an earlier one,
          // but an error recorded for an earlier null stays in the set.
          if (rideUuid == null) {
            errors.add(Util.unexpectedNull("rideUuid", "ride_uuid", reader).getMessage());
            rideUuidWasNull = true;
          }
          break;
        case 1:
          fromStationUuid = (String) this.stringAdapter.fromJson(reader);
          if (fromStationUuid == null) {
            errors.add(Util.unexpectedNull("fromStationUuid", "from_station_uuid", reader).getMessage());
            fromStationUuidWasNull = true;
          }
          break;
        // This is the last case, so it needs no break to leave the switch.
        case 2:
          toStationUuid = (String) this.stringAdapter.fromJson(reader);
          if (toStationUuid == null) {
            errors.add(Util.unexpectedNull("toStationUuid", "to_station_uuid", reader).getMessage());
            toStationUuidWasNull = true;
          }
      }
    }

    reader.endObject();
    // For example, {"ride_uuid":null} produces an unexpected-null message for rideUuid, while the
    // two absent keys each add a missing-property message here, three messages in all.
    if ((!rideUuidWasNull && rideUuid == null)) {
      errors.add(Util.missingProperty("rideUuid", "ride_uuid", reader).getMessage());
    }

    if ((!fromStationUuidWasNull && fromStationUuid == null)) {
      errors.add(Util.missingProperty("fromStationUuid", "from_station_uuid", reader).getMessage());
    }

    if ((!toStationUuidWasNull && toStationUuid == null)) {
      errors.add(Util.missingProperty("toStationUuid", "to_station_uuid", reader).getMessage());
    }

    if (errors.size() == 0) {
      return new ParcelableTripLegMetadata(rideUuid, fromStationUuid, toStationUuid);
    } else {
      // The LinkedHashSet keeps messages in the order found and drops exact duplicates, and they
      // are joined with newlines.
      throw new JsonDataException(String.join("\n", errors));
    }
  }

  @Override
  public final void toJson(final JsonWriter writer, final Object value) throws IOException {
    if (value == null) {
      // A null value is rejected outright instead of being written as JSON null.
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      ParcelableTripLegMetadata metadata = (ParcelableTripLegMetadata) value;
      writer.beginObject();
      // The keys are written in this order whatever order they had when read.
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
