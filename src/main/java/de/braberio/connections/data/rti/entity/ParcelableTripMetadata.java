package de.braberio.connections.data.rti.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import unnamed.AdapterAnnotation;
import unnamed.CreatorFactory;
import unnamed.JsonName;
import unnamed.StringConcatHelper;

/**
 * A trip as an ordered list of legs, written to a parcel one leg at a time.
 */
@AdapterAnnotation(generateAdapter = true)
public final class ParcelableTripMetadata implements Parcelable {
  public static final Creator<ParcelableTripMetadata> CREATOR = new CreatorFactory(26);

  public final List<ParcelableTripLegMetadata> legs;

  public ParcelableTripMetadata(@JsonName(name = "trip_legs") final List<ParcelableTripLegMetadata> legs) {
    super();
    this.legs = legs;
  }

  @JsonName(name = "trip_legs")
  public static void getLegs$annotations() {
  }

  /**
   * The new instance shares the given list; it is not copied.
   */
  public final ParcelableTripMetadata copy(@JsonName(name = "trip_legs") final List<ParcelableTripLegMetadata> legs) {
    return new ParcelableTripMetadata(legs);
  }

  @Override
  public final String toString() {
    return "ParcelableTripMetadata(legs=" + legs + ")";
  }

  @Override
  public final int hashCode() {
    // List hash and equality depend on leg order, so the same legs in another order form a
    // different trip.
    return legs.hashCode();
  }

  @Override
  public final boolean equals(final Object other) {
    if(this != other) {
      if(other instanceof ParcelableTripMetadata) {
        final ParcelableTripMetadata metadata = (ParcelableTripMetadata)other;
        // Assumes legs is non-null, which the JSON adapter guarantees.
        if(this.legs.equals(metadata.legs)) {
          return true;
        }

        return false;
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    // Writes the leg count, then each leg in order.
    Iterator iterator = StringConcatHelper.writeSizeAndIterator(this.legs, parcel);
    while (iterator.hasNext()) {
      ((ParcelableTripLegMetadata) iterator.next()).writeToParcel(parcel, flags);
    }
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
