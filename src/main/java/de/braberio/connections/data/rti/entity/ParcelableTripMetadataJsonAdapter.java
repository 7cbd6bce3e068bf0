package de.braberio.connections.data.rti.entity;

import java.util.List;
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
import unnamed.Types;

/**
 * Requires the "trip_legs" key. Each element is parsed by the leg adapter, so errors inside a leg
 * come from there.
 */
public final class ParcelableTripMetadataJsonAdapter extends JsonAdapter {
  public final Options options;

  public final JsonAdapter legsAdapter;

  public ParcelableTripMetadataJsonAdapter(Moshi moshi) {
    this.options = Options.of("trip_legs");
    // The parameterized List type makes Moshi supply the leg adapter for the elements.
    this.legsAdapter = moshi.adapter(Types.parameterizedType(List.class, ParcelableTripLegMetadata.class), Sets.EMPTY, "legs");
  }

  @Override
  public final Object fromJson(final JsonReader reader) {
    reader.beginObject();
    boolean legsWasNull = false;
    Set errors = Sets.EMPTY;
    List legs = null;
    while(reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          legs = (List)this.legsAdapter.fromJson(reader);
          // An explicit null is recorded here. The flag prevents a second, required-key error
          // below.
          if (legs == null) {
            errors = MessageBuilder.missingProperty("legs", "trip_legs", reader, errors);
            legsWasNull = true;
          }
      }
    }

    reader.endObject();
    // Reached only when the key is absent. An empty array gives an empty list and passes.
    if (!legsWasNull && legs == null) {
      errors = MessageBuilder.requiredProperty("legs", "trip_legs", reader, errors);
    }

    // All problems are gathered before failing, so the message names every bad key at once.
    if (errors.size() == 0) {
      return new ParcelableTripMetadata(legs);
    } else {
      JsonErrors.fail(Iterables.joinToString((Iterable)errors, "\n", null, null, null, 62));
      return null;
    }
  }

  @Override
  public final void toJson(final JsonWriter writer, final Object value) {
    if (value == null) {
      JsonUtils.throwUnexpectedNull();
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
