/*
 * Converts ParcelableTripMetadata to and from a JSON object with the single key trip_legs. The
 * list itself is handled by the adapter that Moshi supplies for List<ParcelableTripLegMetadata>.
 * fromJson collects null and missing errors and throws them together in one JsonDataException, and
 * toJson refuses a null value.
 */
package de.braberio.connections.data.rti.entity;

import java.util.List;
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

public final class ParcelableTripMetadataJsonAdapter extends JsonAdapter {
  public final Options options;

  public final JsonAdapter legsAdapter;

  public ParcelableTripMetadataJsonAdapter(Moshi moshi) {
    this.options = Options.of("trip_legs");
    // The parameterized type lets Moshi build a list adapter that knows the element type, rather
    // than one that works with a raw List.
    this.legsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ParcelableTripLegMetadata.class), Collections.emptySet(), "legs");
  }

  @Override
  public final Object fromJson(final JsonReader reader) throws IOException {
    reader.beginObject();
    boolean legsWasNull = false;
    Set<String> errors = new LinkedHashSet<>();
    List legs = null;
    while(reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown keys are skipped without error.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          legs = (List)this.legsAdapter.fromJson(reader);
          // For example, {"trip_legs":null} records only an unexpected-null message, while {}
          // records only a missing-property message.
          if (legs == null) {
            errors.add(Util.unexpectedNull("legs", "trip_legs", reader).getMessage());
            legsWasNull = true;
          }
      }
    }

    reader.endObject();
    if (!legsWasNull && legs == null) {
      errors.add(Util.missingProperty("legs", "trip_legs", reader).getMessage());
    }

    if (errors.size() == 0) {
      // An empty JSON array is accepted and yields a trip with no legs.
      return new ParcelableTripMetadata(legs);
    } else {
      throw new JsonDataException(String.join("\n", errors));
    }
  }

  @Override
  public final void toJson(final JsonWriter writer, final Object value) throws IOException {
    if (value == null) {
      // A null value is rejected outright instead of being written as JSON null.
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      ParcelableTripMetadata metadata = (ParcelableTripMetadata) value;
      writer.beginObject();
      writer.name("trip_legs");
      this.legsAdapter.toJson(writer, metadata.legs);
      writer.endObject();
    }
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(ParcelableTripMetadata)";
  }
}
