/*
 * Rebuilds one of two parcelable types from a parcel, chosen by the id given at construction: 25
 * gives one trip leg's metadata, and any other id a trip's metadata. Each instance serves as both
 * the object creator and the array factory for its id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import de.braberio.connections.data.rti.entity.ParcelableTripLegMetadata;
import de.braberio.connections.data.rti.entity.ParcelableTripMetadata;

/**
 * The Parcelable creators of the app's parcelable classes, one switch over their ids: 25 a trip
 * leg's metadata, 26 a trip's metadata (its leg count, then each leg).
 */
public final class CreatorFactory implements Parcelable.Creator {

    private final int id;

    public CreatorFactory(int id) {
        this.id = id;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (id) {
            case 25:
                // The three strings are read in this order, so the writing side must write them in
                // the same order.
                return new ParcelableTripLegMetadata(parcel.readString(), parcel.readString(), parcel.readString());
            default:
                // A trip is read as an int count, then that many legs through the leg class's
                // CREATOR; a count of 0 gives an empty list, and a negative count makes the
                // ArrayList constructor throw.
                int size = parcel.readInt();
                List<ParcelableTripLegMetadata> legs = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    legs.add((ParcelableTripLegMetadata) ParcelableTripLegMetadata.CREATOR.createFromParcel(parcel));
                }
                return new ParcelableTripMetadata(legs);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays follow the same split as createFromParcel, so the element type matches the
        // objects made.
        switch (id) {
            case 25:
                return new ParcelableTripLegMetadata[size];
            default:
                return new ParcelableTripMetadata[size];
        }
    }
}
